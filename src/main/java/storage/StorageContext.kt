package storage

import android.content.Context

/** The context a storage location is resolved against. */
class StorageContext(@JvmField val context: Context)
