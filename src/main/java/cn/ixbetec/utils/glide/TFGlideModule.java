/*
 * Customises Glide: applyOptions gives the builder an l disk cache built from the context and
 * moves Glide's view tag to R.id.glide_tag, and registerComponents maps e models to InputStream
 * through ImageStreamLoaderFactory.
 */
package cn.ixbetec.utils.glide;

import android.content.Context;

import cn.ixbetec.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.b.b.l;
import com.bumptech.glide.load.c.e;
import com.bumptech.glide.module.GlideModule;
import com.bumptech.glide.request.target.ViewTarget;

import java.io.InputStream;

public class TFGlideModule implements GlideModule {
   @Override public void applyOptions(Context context, GlideBuilder builder) {
      builder.setDiskCache(new l(context));

      ViewTarget.setTagId(R.id.glide_tag);
   }

   @Override public void registerComponents(Context context, Glide glide) {
      glide.register(e.class, InputStream.class,
                  new ImageStreamLoaderFactory());
   }
}
