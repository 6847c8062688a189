/*
 * Plain holder of public fields for one color option of a style, including its swatch, hex code
 * and whether it is selected.
 */
package com.zenroro.b2b.sacnandshop.productloader;

public class Color {

     public String swatchImage;

     public String colorName;

     public String swatchType;

     public String hexCode;

     public String primaryColor;

     public String secondaryColor;

     public String styleId;

     public String finish;

     public boolean isSelected;
}
