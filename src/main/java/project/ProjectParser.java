/*
 * Turns a parsed project JSON into a Project. parseProject reads the top-level "video" object for
 * the frame size and duration, and the "images" and "static_inputs" arrays for the item commands.
 * The "m", "r" and "d" string arrays make up the filter. It then adds a fixed encoder suffix and a
 * watermark input built from the given path and name. Sizes and duration are stored as strings: a
 * missing key surfaces as a JSONException, and non-numeric text as a NumberFormatException.
 */
package project;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

import kotlin.collections.CollectionsKt;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class ProjectParser {
   // Bit 0x10 of mask means quality was left out and falls back to "1".
   public static Project parseProject$default(JSONObject json, String rootPath, String waterMarkPath, String waterMarkName, String output, String quality, int mask, Object marker) throws JSONException {
      return parseProject(json, rootPath, waterMarkPath, waterMarkName, output, (mask & 0x10) != 0 ? "1" : quality);
   }

   public static final Project parseProject(JSONObject json, String rootPath, String waterMarkPath, String waterMarkName, String output, String quality) throws JSONException {
      Intrinsics.checkNotNullParameter(json, "<this>");
      Intrinsics.checkNotNullParameter(rootPath, "rootPath");
      Intrinsics.checkNotNullParameter(waterMarkPath, "waterMarkPath");
      Intrinsics.checkNotNullParameter(waterMarkName, "waterMarkName");
      Intrinsics.checkNotNullParameter(output, "output");
      Intrinsics.checkNotNullParameter(quality, "quality");
      JSONObject video = json.getJSONObject("video");
      Intrinsics.checkNotNull(video);
      Pair<Integer, Integer> size = parseSize(video);
      String durationText = video.getString("duration");
      Intrinsics.checkNotNullExpressionValue(durationText, "getString(...)");
      double duration = Double.parseDouble(durationText);
      List<ItemCommand> images = parseItemCommands(json, rootPath, "images");
      // Static inputs carry no size of their own in the JSON, so each one takes the video's width
      // and height.
      List<ItemCommand> staticInput = parseStaticItemCommands(json, rootPath, "static_inputs", size.getFirst().intValue(), size.getSecond().intValue());
      int width = size.getFirst().intValue();
      int height = size.getSecond().intValue();
      Filter filter = parseFilter(json);
      List<String> prefix = CollectionsKt.emptyList();
      // The quality string follows "-q:v" as given, so the default "1" from parseProject$default
      // yields "-q:v", "1"; the final "-y" comes right before the output path that Project.addTo
      // appends last.
      List<String> suffix = CollectionsKt.listOf(new String[]{"-c:v", "mpeg4", "-q:v", quality, "-preset", "ultrafast", "-y"});
      // The watermark uses the path as its source and the name only as a label that is never
      // emitted.
      ItemCommand waterMark = createImageCommand(waterMarkPath, waterMarkName);
      return new Project(width, height, duration, prefix, suffix, images, staticInput, waterMark, filter, output);
   }

   private static final Pair<Integer, Integer> parseSize(JSONObject json) throws JSONException {
      String widthText = json.getString("w");
      Intrinsics.checkNotNullExpressionValue(widthText, "getString(...)");
      // Integer.parseInt accepts only whole decimal text, so "720" works, while "720.0" or an
      // empty string throws NumberFormatException.
      Integer width = Integer.parseInt(widthText);
      String heightText = json.getString("h");
      Intrinsics.checkNotNullExpressionValue(heightText, "getString(...)");
      Integer height = Integer.parseInt(heightText);
      return new Pair<>(width, height);
   }

   public static final ItemCommand createImageCommand(String path, String name) {
      Intrinsics.checkNotNullParameter(path, "path");
      Intrinsics.checkNotNullParameter(name, "name");
      List<String> prefix = CollectionsKt.listOf(new String[]{"-ignore_loop", "0", "-i"});
      List<String> suffix = CollectionsKt.emptyList();
      // The prefix puts "-ignore_loop", "0" before "-i", so the option applies to this input; the
      // 10 by 10 size is stored but never emitted.
      return new ItemCommand(name, 10, 10, prefix, suffix, MediaType.IMAGE, path);
   }

   private static final ItemCommand parseItemCommand(JSONObject json, String rootPath) throws JSONException {
      String commandName = json.getString("name");
      Pair<Integer, Integer> size = parseSize(json);
      int width = size.getFirst().intValue();
      int height = size.getSecond().intValue();
      // The source is rootPath, a slash and the name, so root "/r" with name "a.mp4" gives
      // "/r/a.mp4" and type VIDEO; the JSON key "postfix" fills the suffix.
      String fullPath = rootPath + '/' + commandName;
      Intrinsics.checkNotNull(commandName);
      return new ItemCommand(commandName, width, height, parseStringList(json, "prefix"), parseStringList(json, "postfix"), CommandUtils.toMediaType(commandName), fullPath);
   }

   private static final List<ItemCommand> parseItemCommands(JSONObject json, String rootPath, String key) throws JSONException {
      JSONArray jsonArray = json.getJSONArray(key);
      int length = jsonArray.length();
      List<ItemCommand> commands = new ArrayList<>(length);

      // Items keep their array order, which becomes their order in the final argument list.
      for (int index = 0; index < length; ++index) {
         JSONObject item = jsonArray.getJSONObject(index);
         Intrinsics.checkNotNullExpressionValue(item, "getJSONObject(...)");
         commands.add(parseItemCommand(item, rootPath));
      }

      return commands;
   }

   private static final ItemCommand parseStaticItemCommand(JSONObject json, String rootPath, int width, int height) throws JSONException {
      String commandName = json.getString("name");
      String fullPath = rootPath + '/' + commandName;
      Intrinsics.checkNotNull(commandName);
      return new ItemCommand(commandName, width, height, parseStringList(json, "prefix"), parseStringList(json, "postfix"), CommandUtils.toMediaType(commandName), fullPath);
   }

   private static final List<ItemCommand> parseStaticItemCommands(JSONObject json, String rootPath, String key, int width, int height) throws JSONException {
      JSONArray jsonArray = json.getJSONArray(key);
      int length = jsonArray.length();
      List<ItemCommand> commands = new ArrayList<>(length);

      for (int index = 0; index < length; ++index) {
         JSONObject item = jsonArray.getJSONObject(index);
         Intrinsics.checkNotNullExpressionValue(item, "getJSONObject(...)");
         commands.add(parseStaticItemCommand(item, rootPath, width, height));
      }

      return commands;
   }

   /**
    * Every element is read with getString, and the list keeps array order; an empty array gives an
    * empty list.
    */
   private static final List<String> parseStringList(JSONObject json, String key) throws JSONException {
      JSONArray jsonArray = json.getJSONArray(key);
      int length = jsonArray.length();
      List<String> values = new ArrayList<>(length);

      for (int index = 0; index < length; ++index) {
         values.add(jsonArray.getString(index));
      }

      return values;
   }

   // Expands the short placeholders used in project files into ffmpeg filter names.
   private static final String replaceFilterPlaceholders(String filter) {
      // The five replacements run one after another over the whole string, are case-sensitive, and
      // replace every occurrence.
      return StringsKt.replace(StringsKt.replace(StringsKt.replace(StringsKt.replace(StringsKt.replace(filter, "{pythoncomplex}", "filter_complex", false), "{pythonmerge}", "alphamerge", false), "{pythono}", "overlay", false), "{pythonz}", "zoom", false), "{pythonf}", "fade", false);
   }

   private static final Filter parseFilter(JSONObject json) throws JSONException {
      List<String> values = parseStringList(json, "m");
      // collectionSizeOrDefault only presizes the list; each entry passes through
      // replaceFilterPlaceholders and keeps its place.
      List<String> m = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(values, 10));
      for (String item : values) {
         m.add(replaceFilterPlaceholders(item));
      }

      values = parseStringList(json, "r");
      List<String> r = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(values, 10));
      for (String item : values) {
         r.add(replaceFilterPlaceholders(item));
      }

      values = parseStringList(json, "d");
      List<String> d = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(values, 10));
      for (String item : values) {
         d.add(replaceFilterPlaceholders(item));
      }

      // The Filter constructor takes prefix, suffix and filter in that order, so "m" becomes the
      // prefix, "d" the suffix and "r" the body between them.
      return new Filter(m, d, r);
   }
}
