/*
 * Parses a JSON template with ProjectParser and flattens the result into an ffmpeg argument list.
 * The single test checks the order of inputs, filter, duration, encoder settings and output.
 */
package project

import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test

class ProjectParserTest {

    /**
     * The {pythoncomplex}, {pythonmerge} and {pythono} placeholders turn into -filter_complex,
     * alphamerge and overlay in the expected arguments below.
     */
    private val json = """
        {"video": {"w": "320", "h": "240", "duration": "3"},
         "images": [
           {"name": "image1.jpg", "w": "320", "h": "240", "prefix": ["-loop", "1", "-i"], "postfix": []},
           {"name": "image2.jpg", "w": "320", "h": "240", "prefix": ["-loop", "1", "-i"], "postfix": []}],
         "static_inputs": [{"name": "bg.mp4", "prefix": ["-i"], "postfix": []}],
         "m": ["-{pythoncomplex}"],
         "r": ["[0][1]{pythonmerge}[a];[a][3]{pythono}"],
         "d": ["-t", "3"]}
    """.trimIndent()

    @Test
    fun projectTurnsIntoTheFfmpegArgumentsInRenderOrder() {
        // "/t" prefixes every image and static input name, the watermark path is used as given,
        // and "10" becomes the -q:v value.
        val project = ProjectParser.parseProject(JSONObject(json), "/t", "/d/watermark.gif", "watermark.gif", "/t/preview/video.mp4", "10")

        val args = mutableListOf<String>()
        project.addTo(args)

        // Inputs are numbered in the order they are added: 0 and 1 are the images, 2 is bg.mp4 and
        // 3 is the watermark gif, so [3] in the filter is the watermark, added last with
        // -ignore_loop 0.
        assertEquals(
            listOf(
                "-loop", "1", "-i", "/t/image1.jpg",
                "-loop", "1", "-i", "/t/image2.jpg",
                "-i", "/t/bg.mp4",
                "-ignore_loop", "0", "-i", "/d/watermark.gif",
                "-filter_complex", "[0][1]alphamerge[a];[a][3]overlay", "-t", "3",
                "-c:v", "mpeg4", "-q:v", "10", "-preset", "ultrafast", "-y",
                "/t/preview/video.mp4"
            ),
            args
        )
    }
}
