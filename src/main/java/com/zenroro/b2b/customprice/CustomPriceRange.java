/*
 * Draws a horizontal price-range slider with two circular thumbs, a track, the highlighted span
 * between the thumbs and two price labels, and turns thumb drags into prices. Layout computes the
 * track bounds, inset by the thumb radius, into static fields and builds the shape objects from
 * them; onDraw only paints those objects. A touch-down picks the thumb under the finger, and each
 * move shifts that thumb by the finger's x delta, kept within the track and clear of the other
 * thumb. The new position is snapped to one of defaultMax steps and multiplied by maxValue to give
 * a price. After every move attempt, the RangeListener receives the selected pair and whether it
 * differs from the reference range.
 */
package com.zenroro.b2b.customprice;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.nnnow.arvind.R;


public class CustomPriceRange extends View {

    /**
     * Segment type codes: a POINT segment is drawn as a dot at (x1, y1) with diameter strokeWidth,
     * and a HORIZONTAL one as a line.
     */
    private static final int POINT = 1;
    private static final int HORIZONTAL = 2;

    public static final String TAG = CustomPriceRange.class.getName();
    private Segment trackLine;
    private Segment selectedLine;
    private Thumb minThumb;
    private Thumb maxThumb;
    private Label minLabel;
    private Label maxLabel;
    private Typeface typeface;
    private Segment leftCap;
    private Segment rightCap;
    private int minSelected;
    private int maxSelected;
    /**
     * Price per step: a step count times maxValue gives the price, so the defaults give 50 steps ×
     * 50 = 2500 at the track end.
     */
    public  int maxValue = 50;
    private int minThumbPosition;
    private int maxThumbPosition;
    private int trackWidth;
    private boolean layoutDirty;
    private int thumbRadius;
    private int labelOffset;
    private int labelTextSize;
    private int selectedColor;
    private int unselectedColor;
    private int disabledColor;
    private int strokeWidth;
    private double scale;
    private double from;
    private double to;
    private boolean laidOut;
    public  int activePointerId = MotionEvent.INVALID_POINTER_ID;
    private float touchX;
    private float touchY;
    private boolean minDragging;
    private boolean maxDragging;
    /**
     * Number of steps across the track; scale is the track width divided by this.
     */
    private final int defaultMax = 50;
    private final String currencyPrefix = "₹ ";
    private String minText;
    private String maxText;
    private boolean ready = true;
    private boolean customFilterEnabled;
    private boolean filterApplied;
    /**
     * Static, so one set of bounds is shared by every instance and rewritten by each onLayout.
     */
    private static float trackStart;
    private static float trackEnd;
    private static float trackCenterY;
    private static float initialTrackStart;
    private static float initialTrackEnd;
    /**
     * Reference range used by notifyListener when filterApplied is set, and by
     * updateThumbPositions when layoutDirty is set.
     */
    private int appliedMin;
    private int appliedMax;
    public  RangeListener listener;

    public CustomPriceRange(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public void init(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomPriceRange);
        readAttributes(typedArray, context);
    }

    private void readAttributes(TypedArray typedArray, Context context) {
        // Attributes are read by index within R.styleable.CustomPriceRange, with the fallback used
        // when an attribute is absent.
        thumbRadius         = typedArray.getInteger(3, 25);
        labelTextSize       = typedArray.getInteger(6, 20);
        labelOffset         = typedArray.getInteger(5, 6);
        strokeWidth         = typedArray.getInteger(7, 10);
        selectedColor       = typedArray.getColor(1, ContextCompat.getColor(context, R.color.filter_pink));
        unselectedColor     = typedArray.getColor(2, ContextCompat.getColor(context, R.color.white));
        // Not read from attributes, so the greyed-out colour always comes from the colour
        // resource.
        disabledColor       = ContextCompat.getColor(context, R.color.gray_color_cccccc);
        // Must stay last, because it recycles typedArray after reading the font name.
        loadFontFromAttributes(context, typedArray);
    }

    private void loadFontFromAttributes(Context context, TypedArray typedArray) {
        String fontAssetName = typedArray.getString(0);
        // A missing or empty font attribute falls back to the bundled asset name.
        if (fontAssetName == null || fontAssetName.isEmpty()) {
            fontAssetName = "Avenir.ttf";
        }
        loadTypeface(context, fontAssetName);
        typedArray.recycle();
    }

    public void loadTypeface(Context context, String fontAssetName) {
        // If the asset can't be loaded the field stays null, and Paint.setTypeface(null) then
        // leaves the label on the default typeface.
        Typeface typeface = null;
        try {
            typeface = Typeface.createFromAsset(context.getAssets(), fontAssetName);
        } catch (Exception ignored) {
        }
        this.typeface = typeface;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isMultiTouch(event)) {
            return false;
        }
        // getAction() is not masked, so ACTION_UP and all other actions fall through. The drag
        // flags keep their values until the next ACTION_DOWN recomputes them.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                onTouchDown(event);
                break;
            case MotionEvent.ACTION_MOVE:
                onTouchMove(event);
                break;
            default:
        }
        // Returning true for ACTION_DOWN is what makes Android deliver the following MOVE events
        // to this view.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Paint order sets stacking: lines first, thumbs over them, labels on top.
        drawSegment(canvas, trackLine);
        drawSegment(canvas, selectedLine);
        drawSegment(canvas, leftCap);
        drawSegment(canvas, rightCap);
        drawThumb(canvas, minThumb);
        drawThumb(canvas, maxThumb);
        drawLabel(canvas, minLabel);
        drawLabel(canvas, maxLabel);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        resetBounds();
        // The track is inset by one thumb radius at each end so the thumbs fit. For example, width
        // 600 and radius 25 give a track from 25 to 575, a trackWidth of 550 and a scale of 11 px
        // per step.
        trackStart = initialTrackStart = thumbRadius;
        trackEnd = initialTrackEnd = (right - left) - thumbRadius;
        trackCenterY = (bottom - top) / 2f;
        trackWidth = (right - left) - (thumbRadius * 2);
        // Scale must be set before updateThumbPositions, which multiplies by it.
        updateScale(trackWidth);
        updateThumbPositions();
        // During a layout pass onSizeChanged runs before onLayout, with the bounds still zeroed by
        // the previous pass, so the shapes are rebuilt here from the bounds just computed. With
        // the defaults, to and maxSelected start at 50 × 50 = 2500.
        if (changed) {
            initShapes();
            to = maxSelected = (int) scaleToPixels(defaultMax);
        }
        // Without the custom filter, thumbs, span and labels are greyed.
        if (!customFilterEnabled) {
            resetColors();
        }
        // Lets setCustomFilterEnabled know the shapes exist before it recolours them.
        laidOut = true;
    }

    public double getTo() {
        return to;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        initShapes();
    }

    private void onTouchDown(MotionEvent event) {
        // Records the touch point first, because startDrag measures each thumb's distance from it.
        setTouchPoint(event.getX(0), event.getY(0));
        this.activePointerId = event.getPointerId(0);
        startDrag(minThumb);
        startDrag(maxThumb);
    }

    private void onTouchMove(MotionEvent event) {
        // dx is measured from the last stored point, and the point is then reset, so each move is
        // incremental. A step refused by the bounds is dropped, so after hitting a limit the thumb
        // resumes from where it stopped rather than jumping under the finger.
        if (minDragging) {
            float dx = event.getX(0) - touchX;
            moveThumb(minThumb, dx);
            invalidate();
            setTouchPoint(event.getX(0), event.getY(0));
        }
        if (maxDragging) {
            float dx = event.getX(0) - touchX;
            moveThumb(maxThumb, dx);
            invalidate();
            setTouchPoint(event.getX(0), event.getY(0));
        }
    }

    private void updateThumbPositions() {
        if (layoutDirty) {
            // Turns an applied price back into a thumb x: price / maxValue steps, times scale,
            // plus the inset. For example, 600 / 50 = 12 steps × 11 = 132, + 25 = 157. The min
            // thumb rounds up and the max thumb rounds down.
            minThumbPosition = (int) Math.ceil(appliedMin / maxValue * scale) + thumbRadius;
            maxThumbPosition = (int) Math.floor(appliedMax / maxValue * scale) + thumbRadius;
            layoutDirty = false;
        }
    }

    /**
     * Floors to whole steps. For example, with scale 11, position 140 gives 12.7, then 12, then
     * 600.
     */
    private double positionToValue(double position) {
        return scaleToPixels((int) (Math.floor(position / scale)));
    }

    /**
     * At the very end of the track it rounds up, so the max reaches the top price. With trackWidth
     * 550, position 549.6 gives 50 steps (2500), while 549 floors to 49 steps (2450).
     */
    private double positionToValueCeil(double position) {
        return scaleToPixels((Math.ceil(position) == trackWidth) ? Math.ceil(position / scale) : (int) Math.floor(position / scale));
    }

    private void updateScale(int width) {
        scale = width / (double) defaultMax;
    }

    /**
     * Converts a step count to a price, for example 12 × 50 = 600.
     */
    private double scaleToPixels(double value) {
        return value * maxValue;
    }

    /**
     * Straight-line distance from the last touch point to the thumb's centre.
     */
    private float distanceTo(Thumb thumb) {
        return (float) Math.sqrt(Math.pow(touchX - thumb.centerX, 2) + Math.pow(touchY - thumb.centerY, 2));
    }

    private boolean isMultiTouch(MotionEvent event) {
        // Stores the id of the pointer at index 0 as the active pointer on every event.
        activePointerId = event.getPointerId(0);
        return event.findPointerIndex(activePointerId) > 0;
    }

    private void setTouchPoint(float x, float y) {
        touchX = x;
        touchY = y;
    }

    /**
     * Thumbs must exist before the selected line, which is built from their centres.
     */
    private void initShapes() {
        createTrack();
        createThumbs();
        createSelectedLine();
        createLabels();
    }

    private void resetBounds() {
        // Zeroes the shared bounds before onLayout recomputes them.
        trackStart = trackEnd = trackCenterY = 0;
    }

    private void createTrack() {
        trackLine = new Segment(trackStart, trackCenterY, trackEnd, trackCenterY, unselectedColor, strokeWidth, HORIZONTAL);
        // The left cap is a dot at the track's start point, coloured like the track.
        leftCap = new Segment(trackLine.x1, trackLine.y1, trackLine.x1, trackLine.y1, unselectedColor, strokeWidth, POINT);
        rightCap = new Segment(trackLine.x2, trackLine.y2, trackLine.y2, trackLine.y2, unselectedColor, strokeWidth, POINT);
    }

    private void createThumbs() {
        // A stored position of 0 means none is set, so the thumb sits at the track end instead.
        float minThumbInitialPosition = minThumbPosition == 0 ? trackStart : minThumbPosition;
        minThumb = new Thumb(minThumbInitialPosition, trackCenterY, thumbRadius, selectedColor);
        float currentMaxThumbPosition = maxThumbPosition != 0 ? maxThumbPosition : trackEnd;
        maxThumb = new Thumb(currentMaxThumbPosition, trackCenterY, thumbRadius, unselectedColor);
    }

    private void createSelectedLine() {
        // Starts one radius right of the min centre. Once the min thumb is dragged,
        // updateSelectedRange moves x1 to the thumb centre itself.
        selectedLine = new Segment(minThumb.centerX + thumbRadius, trackCenterY, maxThumb.centerX, trackCenterY, selectedColor, strokeWidth, HORIZONTAL);
    }

    /**
     * Only thumbs, span and labels are greyed; the track and caps keep unselectedColor. The shapes
     * must already be built.
     */
    public void resetColors() {
        minThumb.setColor(disabledColor);
        maxThumb.setColor(disabledColor);
        selectedLine.setColor(disabledColor);
        minLabel.setColor(disabledColor);
        maxLabel.setColor(disabledColor);
    }

    private void createLabels() {
        // The min label sits above the track at its start and the max label below it, four radii
        // left of the end. With radius 25 and offset 6, both are 56 px from the centre line.
        float maxLabelStart = trackEnd - (thumbRadius * 4);
        float minLabelY = trackCenterY - (thumbRadius * 2 + labelOffset);
        float maxLabelY = trackCenterY + (thumbRadius * 2 + labelOffset);
        minLabel = new Label(trackStart, minLabelY, selectedColor, Typeface.SANS_SERIF, minText, labelTextSize);
        maxLabel = new Label(maxLabelStart, maxLabelY, unselectedColor, typeface, maxText, labelTextSize);
    }

    private void drawThumb(Canvas canvas, Thumb thumb) {
        canvas.drawCircle(thumb.centerX, thumb.centerY, thumb.radius, thumb.paint);
    }

    private void drawLabel(Canvas canvas, Label label) {
        // A label with null text is skipped; moveThumb sets the text when its thumb is dragged.
        if (label.text != null) {
            canvas.drawText(label.text, label.x, label.y, label.paint);
        }
    }

    private void drawSegment(Canvas canvas, Segment segment) {
        if (segment.type == POINT) {
            // strokeWidth / 2 is integer division, so a width of 10 gives a dot of radius 5.
            canvas.drawCircle(segment.x1, segment.y1, segment.strokeWidth / 2, segment.paint);
        } else {
            canvas.drawLine(segment.x1, segment.y1, segment.x2, segment.y2, segment.paint);
        }
    }

    /**
     * The span is always selectedColor; each thumb shares its colour with its own label.
     */
    private void applyColors(int minColor, int maxColor) {
        minThumb.setColor(minColor);
        maxThumb.setColor(maxColor);
        selectedLine.setColor(selectedColor);
        minLabel.setColor(minColor);
        maxLabel.setColor(maxColor);
    }

    private boolean isTouchingThumb(Thumb thumb, float distance) {
        // A touch on the rim still counts.
        return distance <= thumb.radius;
    }

    // keeps the moving thumb at least two radii away from the other thumb
    private boolean canMoveThumb(Thumb otherThumb, float x) {
        // The min thumb is moving, so it must stay left of the max centre minus two radii. With
        // radius 25 and the max at 400, the min may move to x < 350.
        if (otherThumb == maxThumb) {
            return x < otherThumb.centerX - otherThumb.radius * 2;
        } else if (otherThumb == minThumb) {
            return x > otherThumb.centerX + otherThumb.radius * 2;
        }
        return false;
    }

    /**
     * Refuses a min x left of the track start or a max x right of the track end. When it accepts,
     * it moves the matching end of the highlighted span. The trackLine parameter hides the field
     * of the same name.
     */
    private boolean updateSelectedRange(Thumb thumb, Segment trackLine, float x) {
        boolean isThumbMoved = false;
        if (thumb == minThumb) {
            if (x >= trackLine.x1) {
                selectedLine.x1 = x;
                isThumbMoved = true;
            }
        }
        if (thumb == maxThumb) {
            if (x <= trackLine.x2) {
                selectedLine.x2 = x;
                isThumbMoved = true;
            }
        }
        return isThumbMoved;
    }

    private void moveThumb(Thumb thumb, float dx) {
        float nextX = thumb.centerX + dx;
        if (thumb == minThumb) {
            float prevX = minThumb.centerX;
            // Both the spacing check and the track bound must pass before the thumb moves.
            if (canMoveThumb(maxThumb, nextX)) {
                boolean moveAllowed = updateSelectedRange(minThumb, trackLine, nextX);
                if (moveAllowed) {
                    minThumb.centerX = prevX + dx;
                    // The price is taken from the offset from the track start. The min thumb
                    // floors, and the max thumb uses the variant that lets the track end reach the
                    // top price.
                    minSelected = (int) positionToValue(nextX - trackStart);
                    minLabel.text = formatPrice(minSelected);
                }
            }
        }
        if (thumb == maxThumb) {
            float prevX = maxThumb.centerX;
            if (canMoveThumb(minThumb, nextX)) {
                boolean moveAllowed = updateSelectedRange(maxThumb, trackLine, nextX);
                if (moveAllowed) {
                    maxThumb.centerX = prevX + dx;
                    maxSelected = (int) positionToValueCeil(nextX - trackStart);
                    maxLabel.text = formatPrice(maxSelected);
                }
            }
        }
        // Runs after every move attempt, including refused ones.
        notifyListener();
    }

    /**
     * Each thumb's drag flag is set only when the touch is within its radius. Colours change only
     * for a thumb that was hit, with the grabbed thumb and its label taking selectedColor.
     */
    public void startDrag(Thumb thumb) {
        float distance = distanceTo(thumb);
        if (thumb == minThumb) {
            minDragging = isTouchingThumb(minThumb, distance);
            if (minDragging) {
                applyColors(selectedColor, unselectedColor);
            }
        }
        if (thumb == maxThumb) {
            maxDragging = isTouchingThumb(maxThumb, distance);
            if (maxDragging) {
                applyColors(unselectedColor, selectedColor);
            }
        }
    }

    private String formatPrice(int value) {
        // For example, 600 becomes "₹ 600".
        return currencyPrefix + value;
    }

    /**
     * A line or dot with its own Paint. The enclosing view reads and writes its private fields
     * directly, as Java allows inside the outer class.
     */
    public static class Segment {
        private int strokeWidth;
        private int type;
        private float x1;
        private float y1;
        private float x2;
        private float y2;
        private Paint paint;

        public Segment(float x1, float y1, float x2, float y2, int color, int strokeWidth, int type) {
            this.x1 = x1;
            this.y1 = y1;
            this.x2 = x2;
            this.y2 = y2;
            this.strokeWidth = strokeWidth;
            this.type = type;
            paint = new Paint();
            paint.setColor(color);
            paint.setStrokeWidth(strokeWidth);
        }

        public void setColor(int color) {
            paint.setColor(color);
        }
    }

    /**
     * A circle drawn with Paint's default fill style. The view moves it by writing centerX
     * directly.
     */
    public static class Thumb {
        private float centerX;
        private float centerY;
        private Paint paint;
        private float radius;

        public Thumb(float centerX, float centerY, float radius, int color) {
            this.centerX = centerX;
            this.centerY = centerY;
            this.radius = radius;
            paint = new Paint();
            paint.setColor(color);
        }

        public void setColor(int color) {
            paint.setColor(color);
        }
    }

    /**
     * x and y are the baseline start that Canvas.drawText uses. The size takes effect through the
     * paint.
     */
    public static class Label {
        private float x;
        private float y;
        private String text;
        private int textSize;
        private Paint paint;

        public Label(float x, float y, int color, Typeface typeface, String text, int textSize) {
            this.x = x;
            this.y = y;
            this.text = text;
            this.textSize = textSize;
            paint = new Paint();
            paint.setTextSize(textSize);
            paint.setColor(color);
            paint.setTypeface(typeface);
        }

        public void setColor(int color) {
            paint.setColor(color);
        }
    }

    /**
     * Sets custom filter enabled or disabled
    */
    public void setCustomFilterEnabled(boolean enabled) {
        customFilterEnabled = enabled;
        // The flag is always stored, but recolouring waits until the shapes exist. Before layout,
        // onLayout greys them if the flag is off.
        if (laidOut) {
            if (customFilterEnabled) {
                applyColors(selectedColor, unselectedColor);
            } else {
                resetColors();
            }
            invalidate();
        }
    }

    public void setFilterApplied(boolean isFilterApplied) {
        // Only read by notifyListener, where it lets the reference range count as unchanged.
        this.filterApplied = isFilterApplied;
    }

    private void notifyListener() {
        // The selection counts as changed unless it equals from and to. For example, with from 0
        // and to 2500, a range of 0–2500 reports false and 600–2500 reports true. The listener is
        // called directly, so it has to be assigned before the first drag.
        boolean hasChanged = !(minSelected == from && maxSelected == to);
        if (filterApplied) {
            // With a filter applied, returning exactly to the applied range also counts as
            // unchanged.
            if (minSelected == appliedMin && maxSelected == appliedMax) {
                hasChanged = false;
            }
        }
        listener.onRangeChanged(minSelected, maxSelected, hasChanged);
    }

    public interface RangeListener {
        /**
         * Receives the selected prices and whether they differ from the reference range.
         */
        void onRangeChanged(int from, int to, boolean priceFilterChanged);
    }
}
