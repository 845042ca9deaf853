/*
 * Builds timestamped output file paths under a data root. The constructor creates the app folder
 * and the cache image folder up front. buildOutputPath then takes a folder from the format, a file
 * prefix and an extension from whether the format is CACHE_IMAGE, and a file name from the current
 * time.
 */
package project;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import kotlin.NoWhenBranchMatchedException;

public final class OutputPathBuilder {
   private final String dataPath;
   private final String appName;
   private final String cachePath;
   private final SimpleDateFormat dateFormat;

   public OutputPathBuilder(String dataPath, String appName, String cachePath) {
      Intrinsics.checkNotNullParameter(dataPath, "dataPath");
      Intrinsics.checkNotNullParameter(appName, "appName");
      Intrinsics.checkNotNullParameter(cachePath, "cachePath");
      this.dataPath = dataPath;
      this.appName = appName;
      this.cachePath = cachePath;
      File directory = new File(this.dataPath + '/' + this.appName);
      directory.mkdirs();
      // mkdirs here also creates dataPath/cache/cachePath, which is the parent folder that
      // CACHE_VIDEO output uses.
      directory = new File(this.dataPath + "/cache/" + this.cachePath + "/image");
      directory.mkdirs();
      this.dateFormat = new SimpleDateFormat("dd_MM_yyyy_HH_mm_ss.SSS");
   }

   private final String resolveDirectory(OutputFormat format) {
      String directory;
      // The switch goes by ordinal, so cases 0, 1 and 2 mean VIDEO, CACHE_IMAGE and CACHE_VIDEO;
      // reordering the enum would change which folder each format gets.
      switch (format.ordinal()) {
         case 0:
            directory = this.dataPath + '/' + this.appName;
            break;
         case 1:
            directory = this.dataPath + "/cache/" + this.cachePath + "/image";
            break;
         case 2:
            directory = this.dataPath + "/cache/" + this.cachePath + '/';
            break;
         default:
            throw new NoWhenBranchMatchedException();
      }

      return directory;
   }

   public final String buildOutputPath(OutputFormat format) {
      Intrinsics.checkNotNullParameter(format, "format");
      String directory = this.resolveDirectory(format);
      String filePrefix;
      if (format.isCacheImage()) {
         filePrefix = "/image_";
      } else {
         filePrefix = "/video_";
      }

      SimpleDateFormat dateFormat = this.dateFormat;
      Calendar calendar = Calendar.getInstance();
      // The timestamp gives day, month, year, hours, minutes, seconds and milliseconds in the
      // default time zone. A CACHE_IMAGE path is folder/image_<timestamp>.jpg, and every other
      // format gets folder/video_<timestamp>.mp4. Paths are unique only to the millisecond.
      String path = directory + filePrefix + dateFormat.format(calendar.getTime()) + (format.isCacheImage() ? ".jpg" : ".mp4");
      Intrinsics.checkNotNullExpressionValue(path, "toString(...)");
      return path;
   }
}
