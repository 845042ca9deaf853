/*
 * Reads a whole file into a JSONObject. It memory-maps the file read-only, decodes the bytes with
 * the platform default charset and parses the resulting text.
 */
package project;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.Charset;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.io.CloseableKt;

public final class ProjectFileReader {
   private final File file;

   public ProjectFileReader(String path) {
      Intrinsics.checkNotNullParameter(path, "path");
      this.file = new File(path);
   }

   public final JSONObject readJson() throws IOException, JSONException {
      FileInputStream stream = new FileInputStream(this.file);
      Throwable failure = null;

      JSONObject result;
      try {
         FileChannel channel = stream.getChannel();
         // The mapping covers the file's full current size. A file larger than Integer.MAX_VALUE
         // bytes makes map throw, and an empty file yields empty text, which the JSONObject
         // constructor rejects.
         MappedByteBuffer buffer = channel.map(FileChannel.MapMode.READ_ONLY, 0L, channel.size());
         String text = Charset.defaultCharset().decode(buffer).toString();
         Intrinsics.checkNotNullExpressionValue(text, "toString(...)");
         result = new JSONObject(text);
      } catch (Throwable e) {
         failure = e;
         throw e;
      } finally {
         // closeFinally closes the stream; if the body already threw, a failure while closing is
         // added to that exception as suppressed instead of replacing it.
         CloseableKt.closeFinally(stream, failure);
      }

      return result;
   }
}
