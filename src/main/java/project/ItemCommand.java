/*
 * Describes one media input of a command: a name, a width and height, prefix and suffix argument
 * lists, a MediaType and a source path. As a Command it contributes only the source path as its
 * body. When CommandUtils.appendCommand assembles it, the name, size and type are therefore left
 * out of the list; getWidth and getHeight still expose the size. Instances are immutable and
 * change only by copying through copy or copy$default, and equality and hashing cover all seven
 * fields.
 */
package project;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;

public final class ItemCommand implements Command, Serializable {
   private final String name;
   private final int width;
   private final int height;
   private final List<String> prefix;
   private final List<String> suffix;
   private final MediaType type;
   private final String source;

   public ItemCommand(String name, int width, int height, List<String> prefix, List<String> suffix, MediaType type, String source) {
      Intrinsics.checkNotNullParameter(name, "name");
      Intrinsics.checkNotNullParameter(prefix, "prefix");
      Intrinsics.checkNotNullParameter(suffix, "suffix");
      Intrinsics.checkNotNullParameter(type, "type");
      Intrinsics.checkNotNullParameter(source, "source");
      this.name = name;
      this.width = width;
      this.height = height;
      this.prefix = prefix;
      this.suffix = suffix;
      this.type = type;
      this.source = source;
   }

   // Each set bit of mask makes the matching argument fall back to the value of itemCommand.
   public static ItemCommand copy$default(ItemCommand itemCommand, String name, int width, int height, List<String> prefix, List<String> suffix, MediaType type, String source, int mask, Object marker) {
      // Example: mask 0x41 sets bits 1 and 0x40, so the copy keeps the original name and source
      // and takes width, height, prefix, suffix and type from the arguments; mask 0 takes every
      // argument as passed.
      return itemCommand.copy((mask & 1) != 0 ? itemCommand.name : name, (mask & 2) != 0 ? itemCommand.width : width,
            (mask & 4) != 0 ? itemCommand.height : height, (mask & 8) != 0 ? itemCommand.prefix : prefix,
            (mask & 0x10) != 0 ? itemCommand.suffix : suffix, (mask & 0x20) != 0 ? itemCommand.type : type,
            (mask & 0x40) != 0 ? itemCommand.source : source);
   }

   @Override
   public void addTo(Collection<? super String> collection) {
      Intrinsics.checkNotNullParameter(collection, "collection");
      // A single element is added, so with prefix ["-i"] and an empty suffix the whole group
      // becomes "-i" followed by the source path.
      collection.add(this.source);
   }

   @Override
   public List<String> getSuffix() {
      return this.suffix;
   }

   @Override
   public List<String> getPrefix() {
      return this.prefix;
   }

   public final ItemCommand copy(String name, int width, int height, List<String> prefix, List<String> suffix, MediaType type, String source) {
      // Returns a new instance and leaves this one unchanged; the lists are passed by reference,
      // so a copy shares them with its original unless new lists are given.
      Intrinsics.checkNotNullParameter(name, "name");
      Intrinsics.checkNotNullParameter(prefix, "prefix");
      Intrinsics.checkNotNullParameter(suffix, "suffix");
      Intrinsics.checkNotNullParameter(type, "type");
      Intrinsics.checkNotNullParameter(source, "source");
      return new ItemCommand(name, width, height, prefix, suffix, type, source);
   }

   public final String getSource() {
      return this.source;
   }

   // The source under the name the gallery card adapter reads.
   public final String getPath() {
      return this.source;
   }

   public final int getWidth() {
      return this.width;
   }

   public final int getHeight() {
      return this.height;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ItemCommand)) {
         return false;
      } else {
         ItemCommand that = (ItemCommand)other;
         if (!Intrinsics.areEqual(this.name, that.name)) {
            return false;
         } else if (this.width != that.width) {
            return false;
         } else if (this.height != that.height) {
            return false;
         } else if (!Intrinsics.areEqual(this.prefix, that.prefix)) {
            return false;
         } else if (!Intrinsics.areEqual(this.suffix, that.suffix)) {
            return false;
         } else if (this.type != that.type) {
            return false;
         } else {
            if (!Intrinsics.areEqual(this.source, that.source)) {
               return false;
            }

            return true;
         }
      }
   }

   @Override
   public int hashCode() {
      // Folds the seven field hashes with multiplier 31 in the order that equals compares them, so
      // equal commands hash alike; overflow simply wraps around.
      return (((((this.name.hashCode() * 31 + Integer.hashCode(this.width)) * 31 + Integer.hashCode(this.height)) * 31 + this.prefix.hashCode()) * 31 + this.suffix.hashCode()) * 31 + this.type.hashCode()) * 31 + this.source.hashCode();
   }

   @Override
   public String toString() {
      return "ItemCommand(name=" + this.name + ", width=" + this.width + ", height=" + this.height + ", prefix=" + this.prefix + ", suffix=" + this.suffix + ", type=" + this.type + ", source=" + this.source + ")";
   }
}
