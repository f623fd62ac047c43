/*
 * Builds the ad size parameters from the AdSize held by the factory's timeSource. It chooses a
 * display name and a fluid flag from that size or its sub-sizes, then reads screen density and
 * pixel dimensions from the context's resources. Finally it writes the sub-sizes as a
 * pipe-separated list of "WxH" entries. Density is read before formatting because the format step
 * needs it to turn placeholder widths and heights into dp values.
 */
package garteto.ads;

import android.content.res.Resources;
import android.util.DisplayMetrics;

import garteto.webview.CutoutStore;

public final class AdSizeMapper implements Transformer3 {
   public final AdSignalsFactory source;

   @Override
   public final Object apply(Object input) {
      AdSignalsFactory source = this.source;
      BundleSignals signals = (BundleSignals)input;
      AdSize adSize = source.timeSource.adSize;
      AdSize[] subSizes = adSize.subSizes;
      String sizeName;
      boolean fluid;
      // With sub-sizes, the name comes from the first non-fluid entry, and fluid is true if any
      // entry is fluid. The loop stops once both are found. If every entry is fluid, sizeName
      // stays null.
      if(subSizes != null) {
         sizeName = null;
         int foundFixed = 0;
         boolean hasFluid = false;
         int foundFluid = 0;
         AdSize[] sizes = subSizes;
         int count = subSizes.length;

         for(int i = 0; i < count; ++i) {
            AdSize size = sizes[i];
            if(!size.fluid && foundFixed == 0) {
               sizeName = size.sizeName;
               foundFixed = 1;
            }

            if(size.fluid && foundFluid == 0) {
               foundFluid = 1;
               hasFluid = true;
            }

            if(foundFixed != 0 && foundFluid != 0) {
               break;
            }
         }

         fluid = hasFluid;
      } else {
         sizeName = adSize.sizeName;
         fluid = adSize.fluid;
      }

      Resources resources = source.context.getResources();
      int widthPixels = 0;
      int heightPixels = 0;
      String storeName = null;
      float density = 0.0F;
      DisplayMetrics metrics;
      // When resources or metrics are absent, density stays 0, and the format step below then
      // keeps placeholder dimensions as their raw values instead of dividing by zero.
      if(resources != null && (metrics = resources.getDisplayMetrics()) != null) {
         density = metrics.density;
         widthPixels = metrics.widthPixels;
         heightPixels = metrics.heightPixels;
         CutoutStore store = (CutoutStore)source.settings.getCutoutStore();
         storeName = store.getName();
      }

      StringBuilder output = new StringBuilder();
      // Without sub-sizes nothing is appended, so formatString is the empty string.
      AdSize[] formatSizes = adSize.subSizes;
      if(formatSizes != null) {
         int hasFluidSize = 0;

         for(int i = 0; i < formatSizes.length; ++i) {
            AdSize size = formatSizes[i];
            if(size.fluid) {
               hasFluidSize = 1;
            } else {
               if(output.length() != 0) {
                  output.append("|");
               }

               int dimension;
               // A width of -1 becomes the pixel width divided by density, truncated. For example,
               // 1080 px at density 2.75 gives 392.
               if(size.width == -1 && density != 0.0F) {
                  dimension = (int)((float)size.widthPixels / density);
               } else {
                  dimension = size.width;
               }

               output.append(dimension);
               output.append("x");
               // A height of -2 is converted the same way, for example 1920 px at density 3.0
               // gives 640.
               if(size.height == -2 && density != 0.0F) {
                  dimension = (int)((float)size.heightPixels / density);
               } else {
                  dimension = size.height;
               }

               output.append(dimension);
            }
         }

         // Any fluid entry puts "320x50" at the front, so [fluid, 300x250] yields "320x50|300x250"
         // and [fluid] alone yields "320x50".
         if(hasFluidSize != 0) {
            if(output.length() != 0) {
               output.insert(0, "|");
            }

            output.insert(0, "320x50");
         }
      }

      String formatString = output.toString();
      return new AdSizeParams(adSize, sizeName, fluid, formatString, density, widthPixels, heightPixels, storeName, source.timeSource.flags);
   }

   public AdSizeMapper(AdSignalsFactory source) {
      this.source = source;
   }
}
