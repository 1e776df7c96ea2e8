package imagefeedcontroller

import deps.ImageFeedControllerDependencies

/** The image feed controller factory. */
class ImageFeedControllerFactoryImpl(@JvmField val dependencies: ImageFeedControllerDependencies)
