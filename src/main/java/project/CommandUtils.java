/*
 * Helpers for assembling command arguments and for classifying files by extension.
 */
package project;

import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;

import kotlin.text.StringsKt;

public abstract class CommandUtils {
   /**
    * Appends the prefix, then the command's own arguments, then the suffix, so each Command lands
    * as one contiguous group in that order.
    */
   public static final void appendCommand(Collection<? super String> collection, Command command) {
      Intrinsics.checkNotNullParameter(collection, "<this>");
      Intrinsics.checkNotNullParameter(command, "command");
      collection.addAll(command.getPrefix());
      command.addTo(collection);
      collection.addAll(command.getSuffix());
   }

   public static final MediaType toMediaType(String fileName) {
      Intrinsics.checkNotNullParameter(fileName, "<this>");
      MediaType type;
      // The match is case-sensitive, so "clip.mp4" gives VIDEO, while "clip.MP4" and any other
      // name give IMAGE.
      if (StringsKt.endsWith(fileName, ".mp4", false)) {
         type = MediaType.VIDEO;
      } else {
         type = MediaType.IMAGE;
      }

      return type;
   }
}
