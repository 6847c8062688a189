/*
 * Draws a rectangle split along one diagonal into two filled triangles, one in the primary paint
 * and one in the secondary. Both paints are built on construction and rebuilt from the stored
 * colors when the rotation changes, while the color setters update the paints directly. onDraw
 * reads the measured width and height on every pass.
 */
package com.zenroro.b2b.delightmenu;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import com.nnnow.arvind.R;

public class DiagonalView extends View {

  int primaryColor;
  int secondaryColor;
  Paint primaryPaint, secondaryPaint;
  /**
   * true draws the top-left to bottom-right diagonal; false draws the bottom-left to top-right
   * one.
   */
  boolean mirrored = true;

  public DiagonalView(Context context, AttributeSet attrs) {
    super(context, attrs);
    primaryColor = secondaryColor = 0;
    initPaints();
  }

  private void initPaints() {
    if(secondaryPaint==null) {
      secondaryPaint = new Paint();
    }
    secondaryPaint.setStrokeWidth(1);
    secondaryPaint.setAntiAlias(true);
    secondaryPaint.setStrokeCap(Paint.Cap.SQUARE);
    secondaryPaint.setStyle(Paint.Style.FILL);
    // A color of 0 is replaced by the transparent resource color.
    secondaryPaint.setColor(secondaryColor == 0 ? ResourcesCompat.getColor(getResources(), R.color.transparent, null) : secondaryColor);
    if(primaryPaint==null) {
      primaryPaint = new Paint();
    }
    primaryPaint.setStyle(Paint.Style.FILL);
    primaryPaint.setStrokeWidth(1);
    primaryPaint.setAntiAlias(true);
    primaryPaint.setStrokeCap(Paint.Cap.SQUARE);
    primaryPaint.setColor(primaryColor == 0 ? ResourcesCompat.getColor(getResources(), R.color.transparent, null) : primaryColor);
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    int height = getMeasuredHeight();
    int width = getMeasuredWidth();
    // upper triangle in the primary color, lower triangle in the secondary color
    Path path = new Path();
    if(mirrored) {
      path.moveTo(0,0);
      path.lineTo(width, height);
      path.lineTo(width, 0);
      path.lineTo(0, 0);
    } else {
      path.moveTo(0,height);
      path.lineTo(width, 0);
      path.lineTo(0, 0);
      path.lineTo(0, height);
    }
    path.close();
    // For example, on a 100 by 40 view with mirrored set, the primary triangle has corners (0,0),
    // (100,40) and (100,0), and the secondary triangle has (0,40), (100,40) and (0,0).
    canvas.drawPath(path, primaryPaint);

    path = new Path();
    if(mirrored) {
      path.moveTo(0,height);
      path.lineTo(width, height);
      path.lineTo(0, 0);
    } else {
      path.moveTo(0,height);
      path.lineTo(width, height);
      path.lineTo(width, 0);
    }
    path.lineTo(0, height);
    path.close();
    canvas.drawPath(path, secondaryPaint);
  }

  public void setPrimaryColor(int color) {
    this.primaryColor = color;
    primaryPaint.setColor(color);
  }

  public void setSecondaryColor(int color) {
    this.secondaryColor = color;
    secondaryPaint.setColor(color);
  }

  public void setRotation(boolean rotated) {
    mirrored = rotated;
    // Rebuilding the paints re-applies the stored colors, so colors set before this call are kept.
    initPaints();
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }
}
