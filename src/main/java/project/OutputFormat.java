/*
 * The output kinds; OutputPathBuilder chooses each one's folder by its declaration order.
 */
package project;

public enum OutputFormat {
   VIDEO,
   CACHE_IMAGE,
   CACHE_VIDEO;

   public final boolean isCacheImage() {
      return this == CACHE_IMAGE;
   }
}
