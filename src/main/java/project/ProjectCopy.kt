package project

/**
 * copy with named arguments for Kotlin callers; the fields not named keep this command's values
 * (through the Java copy$default, whose set mask bits keep a field).
 */
fun ItemCommand.copy(source: String): ItemCommand =
    ItemCommand.`copy$default`(this, null, 0, 0, null, null, null, source, 0x3F, null)

/**
 * copy with named arguments for Kotlin callers: width, height, duration, prefix, static inputs and
 * filter are kept, and so is the watermark when none is given.
 */
fun Project.copy(
    suffix: List<String> = this.suffix,
    images: List<ItemCommand> = this.images,
    waterMark: ItemCommand? = null,
    output: String = this.output
): Project = Project.`copy$default`(
    this, 0, 0, 0.0, null, suffix, images, null, waterMark, null, output,
    if (waterMark == null) 0x1CF else 0x14F, null
)
