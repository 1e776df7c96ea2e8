package app.viewfinder

import android.content.Context
import android.view.TextureView

/** The texture view a viewfinder draws into. */
class ViewfinderTextureView(context: Context) : TextureView(context)
