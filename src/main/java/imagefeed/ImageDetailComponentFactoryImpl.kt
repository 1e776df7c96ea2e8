package imagefeed

import assembly.SevenDependencies
import app.upload2.UploadHolder

/** The image detail component factory (the root's image detail child helper reads it). */
class ImageDetailComponentFactoryImpl(@JvmField val dependencies: SevenDependencies<*, *, *, *, *, *, *>) : UploadHolder
