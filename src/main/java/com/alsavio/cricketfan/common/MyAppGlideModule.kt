/*
 * Lets Glide take a Firebase StorageReference as an image source and read it as an InputStream
 * through FirebaseImageLoader. The @GlideModule annotation is what makes Glide's generated API
 * pick up this registration.
 */
package com.alsavio.cricketfan.common

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.module.AppGlideModule
import com.firebase.ui.storage.images.FirebaseImageLoader
import com.google.firebase.storage.StorageReference
import java.io.InputStream

@GlideModule
class MyAppGlideModule : AppGlideModule() {
  override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
    registry.append(StorageReference::class.java, InputStream::class.java, FirebaseImageLoader.Factory())
  }
}
