/*
 * Holds compile-time constants only, with no behaviour. Correct reads depend on each index
 * constant matching the position of its attribute in the array it is used with.
 */
package app.resources;

// Styleable attribute arrays and the index of each attribute within them.
public abstract class Styleable {

  /**
   * styleableAttr0 and styleableAttr3 both hold 2, so used with the same array they read the same
   * slot.
   */
  public static final int styleableAttr0 = 2;
  /**
   * styleableAttr1 to styleableAttr11 run from 0 to 10, the same range as the eleven positions of
   * attrsArray.
   */
  public static final int styleableAttr1 = 0;
  public static final int styleableAttr2 = 1;
  public static final int styleableAttr3 = 2;
  public static final int styleableAttr4 = 3;
  public static final int styleableAttr5 = 4;
  public static final int styleableAttr6 = 5;
  public static final int styleableAttr7 = 6;
  public static final int styleableAttr8 = 7;
  public static final int styleableAttr9 = 8;
  public static final int styleableAttr10 = 9;
  public static final int styleableAttr11 = 10;

  /**
   * Indices 0 to 3 fit within the four-entry arrays attrsArrayB and attrsArrayC. They do not all
   * fit attrsArrayD, which has one entry, or attrsArrayE, which has three.
   */
  public static final int styleableIndex0 = 0;
  public static final int styleableIndex1 = 1;
  public static final int styleableIndex2 = 2;
  public static final int styleableIndex3 = 3;

  public static final int styleableIndex4 = 1;
  public static final int styleableIndex5 = 2;
  public static final int styleableIndex6 = 3;
  public static final int styleableIndex7 = 0;
  public static final int styleableIndex8 = 0;
  public static final int styleableIndex9 = 1;

  /**
   * Order matters: a TypedArray obtained with an array holds its values at the same positions, so
   * reordering entries would shift every index that refers to it.
   */
  public static final int[] attrsArray = {
    16842960,
    2130969080,
    2130969145,
    2130969158,
    2130969357,
    2130969674,
    2130969675,
    2130969676,
    2130969677,
    2130969678,
    2130969725
  };
  public static final int[] attrsArrayB = {
    16842755,
    16843245,
    2130968686,
    2130969623
  };
  public static final int[] attrsArrayC = {
    16844014,
    2130968578,
    2130969551,
    2130970053
  };
  public static final int[] attrsArrayD = {
    2130969824
  };
  public static final int[] attrsArrayE = {
    16842753,
    16842960,
    2130969731};
}
