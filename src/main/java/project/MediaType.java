/*
 * The two kinds of input file, chosen from a name's extension by CommandUtils.toMediaType.
 */
package project;

public enum MediaType {
   IMAGE,
   VIDEO;
}
