/*
 * Holds everything needed to render one output video: frame size, duration, global argument lists,
 * the image inputs, the static inputs, a watermark input, a filter and the output path. Its main
 * job is addTo, which flattens the project into one ordered argument list. It appends each part in
 * turn, and CommandUtils.appendCommand wraps every ItemCommand and the Filter in that part's own
 * prefix and suffix. ProjectParser builds instances from a project JSON. The class is immutable
 * and changes only by copying, and equality and hashing cover all ten fields.
 */
package project;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;

public final class Project implements Serializable {
   private final int width;
   private final int height;
   private final double duration;
   private final List<String> prefix;
   private final List<String> suffix;
   private final List<ItemCommand> images;
   private final List<ItemCommand> staticInput;
   private final ItemCommand waterMark;
   private final Filter filter;
   private final String output;

   public Project(int width, int height, double duration, List<String> prefix, List<String> suffix, List<ItemCommand> images, List<ItemCommand> staticInput, ItemCommand waterMark, Filter filter, String output) {
      Intrinsics.checkNotNullParameter(prefix, "prefix");
      Intrinsics.checkNotNullParameter(suffix, "suffix");
      Intrinsics.checkNotNullParameter(images, "images");
      Intrinsics.checkNotNullParameter(staticInput, "staticInput");
      Intrinsics.checkNotNullParameter(waterMark, "waterMark");
      Intrinsics.checkNotNullParameter(filter, "filter");
      Intrinsics.checkNotNullParameter(output, "output");
      this.width = width;
      this.height = height;
      this.duration = duration;
      this.prefix = prefix;
      this.suffix = suffix;
      this.images = images;
      this.staticInput = staticInput;
      this.waterMark = waterMark;
      this.filter = filter;
      this.output = output;
   }

   // Each set bit of mask makes the matching argument fall back to the value of project.
   public static Project copy$default(Project project, int width, int height, double duration, List<String> prefix, List<String> suffix, List<ItemCommand> images, List<ItemCommand> staticInput, ItemCommand waterMark, Filter filter, String output, int mask, Object marker) {
      return project.copy((mask & 1) != 0 ? project.width : width, (mask & 2) != 0 ? project.height : height,
            (mask & 4) != 0 ? project.duration : duration, (mask & 8) != 0 ? project.prefix : prefix,
            (mask & 0x10) != 0 ? project.suffix : suffix, (mask & 0x20) != 0 ? project.images : images,
            (mask & 0x40) != 0 ? project.staticInput : staticInput, (mask & 0x80) != 0 ? project.waterMark : waterMark,
            (mask & 0x100) != 0 ? project.filter : filter, (mask & 0x200) != 0 ? project.output : output);
   }

   public final Project copy(int width, int height, double duration, List<String> prefix, List<String> suffix, List<ItemCommand> images, List<ItemCommand> staticInput, ItemCommand waterMark, Filter filter, String output) {
      // Builds a new Project; the lists, the watermark and the filter are shared by reference with
      // whatever was passed, including the original's values when copy$default keeps them.
      Intrinsics.checkNotNullParameter(prefix, "prefix");
      Intrinsics.checkNotNullParameter(suffix, "suffix");
      Intrinsics.checkNotNullParameter(images, "images");
      Intrinsics.checkNotNullParameter(staticInput, "staticInput");
      Intrinsics.checkNotNullParameter(waterMark, "waterMark");
      Intrinsics.checkNotNullParameter(filter, "filter");
      Intrinsics.checkNotNullParameter(output, "output");
      return new Project(width, height, duration, prefix, suffix, images, staticInput, waterMark, filter, output);
   }

   /**
    * The order is: project prefix, each image group in list order, each static input group, the
    * watermark group, the filter group, the project suffix, and last the output path. For example,
    * take an empty project prefix, one image with prefix ["-i"] and source "/r/a.jpg", no static
    * inputs, and the parser's watermark. The list then starts "-i", "/r/a.jpg", "-ignore_loop",
    * "0", "-i", followed by the watermark path.
    */
   public final void addTo(Collection<? super String> collection) {
      Intrinsics.checkNotNullParameter(collection, "collection");
      collection.addAll(this.prefix);

      for (Command image : this.images) {
         CommandUtils.appendCommand(collection, image);
      }

      for (Command input : this.staticInput) {
         CommandUtils.appendCommand(collection, input);
      }

      // The watermark and filter groups are appended even when both input lists are empty, since
      // both fields are required to be non-null.
      CommandUtils.appendCommand(collection, this.waterMark);
      CommandUtils.appendCommand(collection, this.filter);
      collection.addAll(this.suffix);
      // The output path is always the final element.
      collection.add(this.output);
   }

   public final List<String> getSuffix() {
      return this.suffix;
   }

   public final double getDuration() {
      return this.duration;
   }

   public final String getOutput() {
      return this.output;
   }

   public final List<ItemCommand> getImages() {
      return this.images;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof Project)) {
         return false;
      } else {
         Project that = (Project)other;
         if (this.width != that.width) {
            return false;
         } else if (this.height != that.height) {
            return false;
         } else if (Double.compare(this.duration, that.duration) != 0) {
            return false;
         } else if (!Intrinsics.areEqual(this.prefix, that.prefix)) {
            return false;
         } else if (!Intrinsics.areEqual(this.suffix, that.suffix)) {
            return false;
         } else if (!Intrinsics.areEqual(this.images, that.images)) {
            return false;
         } else if (!Intrinsics.areEqual(this.staticInput, that.staticInput)) {
            return false;
         } else if (!Intrinsics.areEqual(this.waterMark, that.waterMark)) {
            return false;
         } else if (!Intrinsics.areEqual(this.filter, that.filter)) {
            return false;
         } else {
            if (!Intrinsics.areEqual(this.output, that.output)) {
               return false;
            }

            return true;
         }
      }
   }

   @Override
   public int hashCode() {
      // Folds the ten field hashes with multiplier 31 in the order that equals checks them, so
      // equal projects hash alike.
      return ((((((((Integer.hashCode(this.width) * 31 + Integer.hashCode(this.height)) * 31 + Double.hashCode(this.duration)) * 31 + this.prefix.hashCode()) * 31 + this.suffix.hashCode()) * 31 + this.images.hashCode()) * 31 + this.staticInput.hashCode()) * 31 + this.waterMark.hashCode()) * 31 + this.filter.hashCode()) * 31 + this.output.hashCode();
   }

   @Override
   public String toString() {
      return "Project(width=" + this.width + ", height=" + this.height + ", duration=" + this.duration + ", prefix=" + this.prefix + ", suffix=" + this.suffix + ", images=" + this.images + ", staticInput=" + this.staticInput + ", waterMark=" + this.waterMark + ", filter=" + this.filter + ", output=" + this.output + ")";
   }
}
