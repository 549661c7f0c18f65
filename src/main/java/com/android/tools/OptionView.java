/*
 * Renders one exercise as a custom-drawn View: question lines, lettered options and, in some
 * modes, an answer section and an analysis section, all laid out from the line lists held by an
 * ExerciseTextLayout. The constructors estimate a height from line counts. onDraw then walks every
 * line through drawContentBlock, which draws text one character at a time and records where each
 * image goes, and the first pass corrects measuredHeight as it goes. After the first draw,
 * loadImages pairs the collected URLs with their rects and requests the bitmaps, and requestLayout
 * lets onMeasure report the corrected height. In mode 1, taps toggle options and commitAnswer
 * writes the chosen option ids into the exercise's answer record, while taps on images open a
 * photo viewer.
 */
package com.android.tools;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.mellevia.study.AppApplication;
import com.mellevia.study.activity.PhotoViewerActivity;
import com.mellevia.study.core.model.ImageModel;
import com.mellevia.study.data.model.AnswerRecordInfoModel;
import com.mellevia.study.data.model.AnswerRecordModel;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.pingshifen.student.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class OptionView extends View {
    private final String className = getClass().getName();
    /**
     * Stays false until the end of the first onDraw. While it is false, drawContentBlock appends
     * to imageUrls and pendingRects; once it is true, onDraw paints cached bitmaps instead of
     * collecting them.
     */
    private boolean imagesLoadRequested = false;
    /**
     * While true, the layout passes add to or subtract from measuredHeight. It is cleared at the
     * end of layoutOptions and of onDraw, so each correction is applied once.
     */
    private boolean firstPass = true;
    private Paint bitmapPaint;
    private TextPaint textPaint;
    private TextPaint blueTextPaint;
    private TextPaint whiteTextPaint;
    private TextPaint grayTextPaint;
    /**
     * Maps each image to the rect where its bitmap is drawn, and also serves as the hit area for
     * opening the photo viewer.
     */
    private Map<ImageModel, Rect> imageRects;
    /**
     * Image URLs in the order they are met during the first pass. Entry i pairs with pendingRects
     * entry i, and the whole list is handed to the viewer.
     */
    private List<String> imageUrls;
    /**
     * Holds image rects until loadImages moves them into imageRects. Every add here is made under
     * the same condition as the matching add to imageUrls, so the two lists stay index-aligned.
     */
    private List<Rect> pendingRects;
    /**
     * Listener passed to each ImageLoader request started by loadImages.
     */
    private ImageLoadingListener imageLoadListener = new CacheImageListener(this);
    /**
     * Bitmaps keyed by URL and visible to other code in the package. onDraw only reads it and
     * draws only the images found here.
     */
    Map<String, Bitmap> bitmapCache;
    private int screenWidth;
    /**
     * Display mode. Mode 1 accepts option taps, mode 4 skips touch handling and is laid out in the
     * constructor, and modes 0 and 2 also draw the answer and analysis sections.
     */
    private int type;
    /**
     * Option index mapped to option id. Its values become the JSON content of the answer record.
     */
    private Map<Integer, Long> selectedAnswers;
    /**
     * Letter drawn beside the option at the same index.
     */
    private String[] optionLabels = new String[]{"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
    private AnswerRecordInfoModel answerInfo;
    /**
     * Tap area of each option, keyed by option index. It is cleared and rebuilt on every draw of
     * the options.
     */
    private Map<Integer, Rect> optionRects;
    /**
     * Starts as an estimate from line counts; the first layout pass then adjusts it for images and
     * spacing, and onMeasure reports it.
     */
    private int measuredHeight;
    /**
     * Half a text row. It is subtracted from the starting y so the first baseline sits half a row
     * higher.
     */
    private int halfRowHeight;
    /**
     * Set once a finger moves past the slop checked in ACTION_MOVE, so the following ACTION_UP is
     * not taken as a tap.
     */
    private boolean touchMoved = false;
    private float touchDownX = 0;
    private float touchDownY = 0;
    private ExerciseTextLayout textLayout;

    /**
     * Used when no AnswerRecordInfoModel is available. For mode 1 it loads any stored answer
     * record for this user and exercise.
     */
    public OptionView(Context context, ExerciseTextLayout layout, int type, long userId) {
        super(context);
        setWillNotDraw(false);
        textLayout = layout;
        this.type = type;
        //根据不多状态设置不同高度
        if (type == 1 || type == 3 || type == 4) {
            // One row per line plus one spare row, plus 98dp. Example: 3 question lines, 4 option
            // lines, a row of 60 px and density 2 give (3+4+1)*60 + 196 = 676 px.
            measuredHeight = (int) ((layout.questionLines.size() + layout.optionLines.size() + 1) * layout.getMinBreakWidth() + DeviceHelper.getDensity(getContext()) * 98);
        } else {
            measuredHeight = (int) ((layout.questionLines.size() + layout.optionLines.size() + layout.analysisLines.size() + layout.answerLines.size() + 0 + 1) * layout.getMinBreakWidth() + DeviceHelper.getDensity(getContext()) * 98);
        }
        if (type == 4) {
            // Mode 4 takes off a further 50dp. With the example above at density 2, 676 becomes
            // 576.
            measuredHeight = (int) (measuredHeight - 50 * DeviceHelper.getDensity(getContext()));
        }
        // Integer division of the row height, for example 60 becomes 30.
        halfRowHeight = (int) (layout.getMinBreakWidth() / 2);
        imageRects = new HashMap<>();
        bitmapCache = new HashMap<>();
        imageUrls = new ArrayList<>();
        pendingRects = new ArrayList<>();
        selectedAnswers = new HashMap<>();
        optionRects = new HashMap<>();
        screenWidth = DeviceHelper.getScreenWidth(context);
        // The stored record is fetched only when the exercise has none yet, so a record already
        // attached is kept.
        if (this.type == 1 && textLayout.exercise.answer_record == null) {
            textLayout.exercise.answer_record = AnswerRecordManager.getInstance(context).getAnswerRecord(Long.valueOf(userId), textLayout.exercise.getId());
        }
        initPaints();
    }

    /**
     * Used when a submitted answer is shown. info supplies the record, and a nonzero revise also
     * copies the final score into it.
     */
    public OptionView(Context context, ExerciseTextLayout layout, int type, AnswerRecordInfoModel info, int revise) {
        super(context);
        setWillNotDraw(false);
        textLayout = layout;
        answerInfo = info;
        this.type = type;
        //根据不多状态设置不同高度
        if (this.type == 1 || this.type == 3 || this.type == 4) {
            measuredHeight = (int) ((layout.questionLines.size() + layout.optionLines.size() + 1) * layout.getMinBreakWidth() + DeviceHelper.getDensity(getContext()) * 98);
        } else {
            measuredHeight = (int) ((layout.questionLines.size() + layout.optionLines.size() + layout.analysisLines.size() + layout.answerLines.size() + 0 + 1) * layout.getMinBreakWidth() + DeviceHelper.getDensity(getContext()) * 98);
        }
        if (this.type == 4) {
            measuredHeight = (int) (measuredHeight - 50 * DeviceHelper.getDensity(getContext()));
        }
        halfRowHeight = (int) (layout.getMinBreakWidth() / 2);
        imageRects = new HashMap<>();
        bitmapCache = new HashMap<>();
        imageUrls = new ArrayList<>();
        pendingRects = new ArrayList<>();
        selectedAnswers = new HashMap<>();
        optionRects = new HashMap<>();
        screenWidth = DeviceHelper.getScreenWidth(context);
        // An existing record on the exercise wins; info is converted only when the exercise has
        // none.
        if (this.answerInfo != null && textLayout.exercise.answer_record == null) {
            AnswerRecordModel model = new AnswerRecordModel();
            model.setQid(info.getQuestionId());
            model.setContent(info.getContent());
            model.setCorrect(info.getCorrect());
            model.setAid(info.getId());
            model.setAppealRecord(info.getAppealRecord());
            if (!TextUtils.isEmpty(info.getImgUrls())) {
                // imgUrls holds a JSON array of strings, which is decoded into the record's image
                // list; an empty value leaves the list unset.
                List<String> list = (List<String>) new JsonParser().fromJson(info.getImgUrls(), new StringListType(this).getType());
                model.setImgUrls(list);
            }
            if (revise != 0) {
                model.setEvaScore(info.getFinalScore());
            }
            textLayout.exercise.answer_record = model;
        } else if (textLayout.exercise.answer_record == null && this.type == 2) {
            AnswerRecordModel model = new AnswerRecordModel();
            model.setQid(textLayout.exercise.getId());
            textLayout.exercise.answer_record = model;
        }
        initPaints();
    }

    /**
     * Scales uniformly so that the height becomes newHeight and the width keeps the aspect ratio.
     * Example: 200x100 with newHeight 50 gives ratio 0.5 and a 100x50 bitmap.
     */
    private Bitmap scaleBitmap(Bitmap origin, int newHeight) {
        Matrix matrix = new Matrix();
        float ratio = newHeight / (origin.getHeight() * 1f);
        matrix.postScale(ratio, ratio);
        Bitmap bitmap = Bitmap.createBitmap(origin, 0, 0, origin.getWidth(), origin.getHeight(), matrix, true);
        return bitmap;
    }

    private Position fitToWidth(final Position errorInfo) {
        // An image narrower than half the content width is widened to that half; a wider one keeps
        // its size.
        int targetWidth = Math.max(errorInfo.x, textLayout.getContentWidth() / 2);
        // Keeps the aspect ratio in integer arithmetic, truncating. Example: 100x60 with a content
        // width of 600 becomes 300 wide and 60*300/100 = 180 high.
        int targetHeight = errorInfo.y * targetWidth / errorInfo.x;
        return new Position(targetWidth, targetHeight);
    }

    /**
     * Builds the four text paints at the layout's text size. The blue, white and gray paints are
     * centered because drawOption centers the letter on its icon, while textPaint keeps the
     * default left alignment.
     */
    private void initPaints() {
        textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setTypeface(null);
        textPaint.setTextSize(textLayout.textSize);
        bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bitmapPaint.setFilterBitmap(true);
        blueTextPaint = new TextPaint();
        blueTextPaint.setAntiAlias(true);
        blueTextPaint.setTypeface(null);
        blueTextPaint.setTextSize(textLayout.textSize);
        blueTextPaint.setTextAlign(Paint.Align.CENTER);
        blueTextPaint.setColor(Color.rgb(0x00, 0x99, 0xff));
        whiteTextPaint = new TextPaint();
        whiteTextPaint.setAntiAlias(true);
        whiteTextPaint.setTypeface(null);
        whiteTextPaint.setTextSize(textLayout.textSize);
        whiteTextPaint.setTextAlign(Paint.Align.CENTER);
        whiteTextPaint.setColor(Color.rgb(0xff, 0xff, 0xff));
        grayTextPaint = new TextPaint();
        grayTextPaint.setAntiAlias(true);
        grayTextPaint.setTypeface(null);
        grayTextPaint.setTextSize(textLayout.textSize);
        grayTextPaint.setTextAlign(Paint.Align.CENTER);
        grayTextPaint.setColor(Color.rgb(0xcc, 0xcc, 0xcc));
        // Only mode 4 measures here, before the first measure, so onMeasure sees the corrected
        // height from the start.
        if (type == 4) {
            layoutOptions();
        }
    }

    /**
     * Re-marks the option at index as selected when its id appears in the record's JSON list of
     * ids. It is called on every draw, so a removed selection stays removed only because
     * commitAnswer rewrites or clears the record.
     */
    private void restoreAnswer(long optionId, int index) {
        if (textLayout.exercise.answer_record != null) {
            String answers = textLayout.exercise.answer_record.getContent();
            // The record content is parsed again on each call; if the list is null or lacks the
            // id, nothing changes.
            List<Long> list = (List<Long>) new JsonParser().fromJson(answers, new LongListType(this).getType());
            if (list != null && list.contains(optionId)) {
                selectedAnswers.put(index, optionId);
            }
        }
    }

    /**
     * Draws the option's icon and letter to the left of point. viewType is this.type; optionType
     * 10 picks the single-choice resources and 20 the multi-choice ones; decorate comes from the
     * line's count being 1.
     */
    private void drawOption(Point point, Canvas canvas, int index, boolean decorate, int optionType, int viewType) {
        int resid = R.mipmap.option_btn_single_disable;
        int resid2 = R.mipmap.option_btn_multi_disable_checked;
        TextPaint paint = blueTextPaint;
        Drawable d = null;
        // Mode 0 does not look at selectedAnswers: decorated options get the checked icon and
        // white letter, the rest get the plain icon and gray letter.
        if (viewType == 0) {
            if (optionType == 10) {
                resid = decorate ? R.mipmap.option_btn_single_disable_checked : R.mipmap.option_btn_single_disable;
                paint = decorate ? whiteTextPaint : grayTextPaint;
            } else if (optionType == 20) {
                resid = decorate ? R.mipmap.option_btn_multi_disable_checked : R.mipmap.option_btn_multi_disable;
                paint = decorate ? whiteTextPaint : grayTextPaint;
            }
            d = getContext().getResources().getDrawable(resid);
        } else if (viewType == 4) {
            if (optionType == 10) {
                resid = decorate ? R.mipmap.option_btn_single_disable_checked : R.mipmap.option_btn_single_disable;
                paint = decorate ? whiteTextPaint : grayTextPaint;
            } else if (optionType == 20) {
                resid = decorate ? R.mipmap.option_btn_multi_disable_checked : R.mipmap.option_btn_multi_disable;
                paint = decorate ? whiteTextPaint : grayTextPaint;
            }
            paint = textPaint;
            d = getContext().getResources().getDrawable(resid);
        } else if (viewType == 1) {
            boolean selected = selectedAnswers.containsKey(index);
            resid = R.mipmap.option_btn_single_normal;
            if (optionType == 10) {
                resid = selected ? R.mipmap.option_btn_single_checked : R.mipmap.option_btn_single_normal;
            } else if (optionType == 20) {
                resid = selected ? R.mipmap.option_btn_multi_checked : R.mipmap.option_btn_multi_normal;
            }
            paint = selected ? whiteTextPaint : blueTextPaint;
            d = getContext().getResources().getDrawable(resid);
        } else if (viewType == 2) {
            if (optionType == 10) {
                boolean selected = selectedAnswers.containsKey(index);
                // Single choice: a decorated option gets the checked icon whether or not it was
                // chosen; a chosen option that is not decorated gets the wrong icon; all others
                // get the plain icon.
                resid = selected ? decorate ? R.mipmap.option_btn_single_disable_checked : R.mipmap.option_btn_wrong : decorate ? R.mipmap.option_btn_single_disable_checked : R.mipmap.option_btn_single_disable;
                paint = selected ? decorate ? whiteTextPaint : whiteTextPaint : decorate ? whiteTextPaint : grayTextPaint;
            } else if (optionType == 20) {
                boolean selected = selectedAnswers.containsKey(index);
                if (textLayout.exercise.answer_record != null) {
                    // Multi choice with a record: a chosen, decorated option gets the checked icon
                    // when getCorrect() is 10 and the half icon otherwise; a chosen option that is
                    // not decorated gets the wrong icon.
                    resid2 = selected ? decorate ? textLayout.exercise.answer_record.getCorrect() == 10 ? R.mipmap.option_btn_multi_disable_checked : R.mipmap.option_btn_multi_half : R.mipmap.option_btn_multi_wrong : decorate ? R.mipmap.option_btn_multi_disable_checked : R.mipmap.option_btn_multi_disable;
                } else {
                    resid2 = selected ? decorate ? resid2 : R.mipmap.option_btn_multi_wrong : decorate ? resid2 : R.mipmap.option_btn_multi_disable;
                }
                paint = selected ? decorate ? whiteTextPaint : whiteTextPaint : decorate ? whiteTextPaint : grayTextPaint;
                resid = resid2;
            } else {
                resid = R.mipmap.option_btn_single_normal;
            }
            d = getContext().getResources().getDrawable(resid);
        } else if (viewType == 3) {
            if (optionType == 10) {
                boolean selected = selectedAnswers.containsKey(index);
                resid = selected ? R.mipmap.option_btn_single_disable_checked : R.mipmap.option_btn_single_disable;
                paint = selected ? whiteTextPaint : grayTextPaint;
            } else if (optionType == 20) {
                boolean selected = selectedAnswers.containsKey(index);
                if (textLayout.exercise.answer_record != null) {
                    resid = selected ? resid2 : R.mipmap.option_btn_multi_disable;
                } else {
                    resid = selected ? resid2 : R.mipmap.option_btn_multi_disable;
                }
                paint = selected ? whiteTextPaint : grayTextPaint;
            } else {
                resid = R.mipmap.option_btn_single_normal;
            }
            d = getContext().getResources().getDrawable(resid);
        }
        if (d != null && paint != null) {
            // The cast requires every resource picked above to decode as a BitmapDrawable.
            Bitmap bitmap = ((BitmapDrawable) d).getBitmap();
            // Centers the icon on the text row. Example: a CJK width of 40, an icon height of 60
            // and a tinyGap of 4 give (40+60)/2 - 4 = 46, so the icon's top sits 46 px above the
            // baseline.
            int toBaseLine = (int) ((textLayout.getCjkCharWidth() + bitmap.getHeight()) / 2 - textLayout.tinyGap);
            if (viewType != 4) {
                // The icon ends a gap to the left of point.
                canvas.drawBitmap(bitmap, point.x - bitmap.getWidth() - textLayout.gap, point.y - toBaseLine, null);
            }
            // With a centered paint, the letter lands on the icon's horizontal center; mode 4
            // appends a period and starts the text from that x with left alignment.
            canvas.drawText(optionLabels[index] + (viewType == 4 ? "." : ""), point.x - bitmap.getWidth() / 2 - textLayout.gap, point.y, paint);
        }
    }

    /**
     * Lays out one line at origin. When canvas is null it only measures and collects image
     * positions, so layoutOptions and onDraw can share it.
     */
    private void drawContentBlock(Point origin, PaperState item, Canvas canvas, TextPaint textPaint, int type) {
        int dx = origin.x;
        // A whole-line image: on the first pass its URL comes from item.message, and its size in
        // errorInfo is widened in place by fitToWidth.
        if (item.state == 1 && item.loaded && firstPass) {
            if (!imagesLoadRequested) {
                imageUrls.add(item.message);
            }
            item.errorInfo = fitToWidth(item.errorInfo);
            // Raises the image by one CJK width plus tinyGap so it starts at the top of the text
            // row; a timestamp of 0 keeps it at origin.y.
            int toBaseLine = (int) (textLayout.getCjkCharWidth() + textLayout.tinyGap);
            if (item.timestamp == 0) {
                toBaseLine = 0;
            }
            Rect imageRect = new Rect(dx, origin.y - toBaseLine, dx + item.errorInfo.x, origin.y
                    + item.errorInfo.y - toBaseLine);
            if (!imagesLoadRequested) {
                pendingRects.add(imageRect);
            }
            if (!imagesLoadRequested && item.timestamp == 0) {
                // Only images with a timestamp of 0 add their height and optionIndent to
                // measuredHeight.
                measuredHeight += textLayout.optionIndent + item.errorInfo.y;
            }
        }
        // Starts the pen at origin; left advances as characters and inline images are placed.
        float h = textLayout.getMinBreakWidth();
        Rect bounds = new Rect(origin.x, origin.y, origin.x + 0, (int) h + origin.y);
        // An empty path with items is a line made only of inline images, placed left to right.
        if (TextUtils.isEmpty(item.path) && item.items.size() > 0) {
            for (int ii = 0; ii < item.items.size(); ii++) {
                OptionItem _ii = item.items.get(ii);
                if (!imagesLoadRequested) {
                    imageUrls.add(_ii.label);
                }
                // Centers an inline image on the row, the same way drawOption centers its icon;
                // its width is minValue and its height maxValue.
                int cToBaseLine = (int) ((textLayout.getCjkCharWidth() + _ii.maxValue) / 2 - textLayout.tinyGap);
                Rect imageRect = new Rect(bounds.left, bounds.top - cToBaseLine, bounds.left + _ii.minValue, bounds.top
                        + _ii.maxValue - cToBaseLine);
                if (!imagesLoadRequested) {
                    pendingRects.add(imageRect);
                }
                bounds.left += _ii.minValue;
                if (firstPass) {
                    // Each inline image takes a row back out of the estimated height.
                    measuredHeight -= textLayout.getMinBreakWidth();
                }
            }
        }
        // j points at the next inline image; it advances only when that image's id matches the
        // character index, so items must be in ascending id order.
        for (int i = 0, j = 0; !TextUtils.isEmpty(item.path) && i < item.path.length(); i++) {
            if (item.items.size() > 0 && j < item.items.size() && item.items.get(j).id == i) {
                OptionItem ii = item.items.get(j);
                if (!imagesLoadRequested) {
                    imageUrls.add(ii.label);
                }
                int cToBaseLine = (int) ((textLayout.getCjkCharWidth() + ii.maxValue) / 2 - textLayout.tinyGap);
                Rect imageRect = new Rect(bounds.left, bounds.top - cToBaseLine, bounds.left + ii.minValue, bounds.top
                        + ii.maxValue - cToBaseLine);
                if (!imagesLoadRequested) {
                    pendingRects.add(imageRect);
                }
                bounds.left += ii.minValue;
                j++;
                // Skips the rest of the image tag; the minus one offsets the loop's i++, so i
                // lands on the first character after the tag.
                i = i + textLayout.parseImageTag(item.path, i, type) - 1;
                if (firstPass) {
                    measuredHeight -= textLayout.getMinBreakWidth();
                }
            } else {
                // Text is drawn one character at a time, each advanced by the layout's own
                // character width.
                char charAti = item.path.substring(i, i + 1).charAt(0);
                float charWidth = textLayout.getCharWidth(charAti);
                bounds.right = bounds.left + (int) charWidth;
                if (canvas != null) {
                    canvas.drawText(item.path.substring(i, i + 1), bounds.left, bounds.top, textPaint);
                }
                // The compound assignment truncates the float width to an int.
                bounds.left += charWidth;
            }
        }
    }

    // Walks the content without a canvas so the measured height is settled before drawing
    private void layoutOptions() {
        // Repeats the question and option passes of onDraw with a null canvas, with the same
        // spacing rules.
        int dx = textLayout.sidePadding;
        // Starts 48dp below the bottom padding, less half a row. Example: padding 20, density 2
        // and a row of 60 give 20 + 96 - 30 = 86.
        int dy = (int) (textLayout.bottomPadding + 6 * 8 * DeviceHelper.getDensity(getContext()) - halfRowHeight);
        List<PaperState> pathItems = textLayout.questionLines;
        Point origin = new Point(dx, dy);
        boolean extraIndent = false;
        for (int i = 0; i < pathItems.size(); i++) {
            PaperState item = pathItems.get(i);
            drawContentBlock(origin, item, null, textPaint, 1);
            PaperState next;
            if (i + 1 < pathItems.size()) {
                next = pathItems.get(i + 1);
            } else {
                next = item;
            }
            // Spacing depends on the next line: text advances one row; a loaded image advances by
            // the previous image's height plus blankSpacing when images follow each other, or by
            // one row otherwise; an image not yet loaded adds nothing.
            if (next.state == 0) {
                origin = new Point(dx, dy += textLayout.getMinBreakWidth());
                extraIndent = false;
            } else if (next.state == 1 && next.loaded) {
                if (extraIndent) {
                    dy += pathItems.get(i).errorInfo.y + textLayout.blankSpacing;
                } else {
                    dy += textLayout.getMinBreakWidth();
                }
                // Lines after an image are indented 20 px.
                origin = new Point(dx + 20, dy);
                extraIndent = true;
            }
        }
        // Exercise type 30 has no option block.
        if (textLayout.exercise.type != 30) {
            optionRects.clear();
            dx += textLayout.optionGutter;
            dy += textLayout.optionIndent;
            if (firstPass) {
                measuredHeight += textLayout.optionIndent;
            }
            origin = new Point(dx, dy);
            // j counts options, moving on when the next line is flagged failed, which marks an
            // option's first line.
            for (int k = 0, j = 0; k < textLayout.optionLines.size(); k++) {
                PaperState item = textLayout.optionLines.get(k);
                drawContentBlock(origin, item, null, textPaint, 2);
                PaperState next;
                if (k + 1 < textLayout.optionLines.size()) {
                    next = textLayout.optionLines.get(k + 1);
                    if (next.failed) {
                        j += 1;
                    }
                } else {
                    next = item;
                }
                if (next.state == 0) {
                    if (next.failed) {
                        dy += textLayout.blankSpacing + textLayout.getCjkCharWidth();
                    } else {
                        dy += textLayout.getMinBreakWidth();
                    }
                    origin = new Point(dx, dy);
                    extraIndent = false;
                } else if (next.state == 1 && next.loaded) {
                    if (extraIndent) {
                        int thisIndex = k;
                        item = textLayout.optionLines.get(thisIndex);
                        dy += item.errorInfo.y + textLayout.blankSpacing;
                        if (firstPass) {
                            measuredHeight += item.errorInfo.y;
                        }
                    } else {
                        item = textLayout.optionLines.get(k);
                        if (item.state == 1 && item.loaded) {
                            item.errorInfo = fitToWidth(item.errorInfo);
                            dy += item.errorInfo.y + textLayout.blankSpacing;
                        }
                    }
                    origin = new Point(dx + 20, dy);
                    extraIndent = true;
                }
            }
        }
        // Later calls to drawContentBlock no longer change measuredHeight.
        firstPass = false;
    }

    /**
     * Must run after the first pass has filled both lists, because it pairs them by position; the
     * index stored with each URL is the start position later given to the viewer.
     */
    private void loadImages() {
        for (int ii = 0; ii < pendingRects.size(); ii++) {
            imageRects.put(new ImageModel(imageUrls.get(ii), ii), pendingRects.get(ii));
        }
        pendingRects.clear();
        for (ImageModel imageModel : imageRects.keySet()) {
            // Only URLs not yet in bitmapCache are requested, so later draws do not start repeat
            // loads.
            if (!bitmapCache.containsKey(imageModel.getUrl())) {
                ImageLoader.getInstance().loadImage(imageModel.getUrl(), AppApplication.getInstance().displayOptions, imageLoadListener);
            }
        }
    }

    /**
     * Syncs the exercise's answer record with selectedAnswers, then announces the change with a
     * broadcast.
     */
    private void commitAnswer() {
        AnswerRecordModel answer;
        if (textLayout.exercise.answer_record == null) {
            answer = new AnswerRecordModel();
            textLayout.exercise.answer_record = answer;
        } else {
            answer = textLayout.exercise.answer_record;
        }
        // With nothing selected, the record is dropped, so restoreAnswer has nothing to re-mark on
        // the next draw.
        if (selectedAnswers.values().size() == 0) {
            textLayout.exercise.answer_record = null;
        } else {
            answer.setQid(textLayout.exercise.getId());
            // Stores the selected option ids as JSON, in HashMap value order.
            answer.setContent(new JsonParser().toJson(selectedAnswers.values()));
        }
        getContext().sendBroadcast(new Intent("com.pingshifen.student.select_answer_complete"));
    }

    /**
     * Mode 4 keeps the default handling; the other modes treat a down and up with little movement
     * as a tap.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (type == 4) {
            return super.dispatchTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchMoved = false;
                touchDownX = event.getX();
                touchDownY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // The slop is wider across than down: 15dp horizontally or 5dp vertically; at
                // density 2 that is 30 px or 10 px.
                if (Math.abs(touchDownX - event.getX()) > 15 * DeviceHelper.getDensity(getContext()) || Math.abs(touchDownY - event.getY()) > 5 * DeviceHelper.getDensity(getContext())) {
                    touchMoved = true;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!touchMoved) {
                    boolean clickImage = false;
                    // Images are tested first; a tap on an image opens the viewer and does not
                    // toggle an option.
                    for (Iterator<ImageModel> itr = imageRects.keySet().iterator(); itr.hasNext(); ) {
                        ImageModel imageModel = itr.next();
                        Rect rect = imageRects.get(imageModel);
                        if (rect.contains((int) event.getX(), (int) event.getY())) {
                            Intent data = new Intent(getContext(), PhotoViewerActivity.class);
                            data.putStringArrayListExtra("data", new ArrayList<String>(imageUrls));
                            data.putExtra("index", imageModel.getIndex());
                            getContext().startActivity(data);
                            clickImage = true;
                            break;
                        }
                    }
                    // Only mode 1 lets taps change the selection.
                    if (type == 1 && !clickImage) {
                        for (Iterator<Integer> itr = optionRects.keySet().iterator(); itr.hasNext(); ) {
                            Integer index = itr.next();
                            Rect rect = optionRects.get(index);
                            if (rect.contains((int) event.getX(), (int) event.getY())) {
                                if (selectedAnswers.containsKey(index)) {
                                    selectedAnswers.remove(index);
                                } else {
                                    // Exercise type 10 allows one choice, so any earlier choice is
                                    // cleared; other types add to the set.
                                    if (textLayout.exercise.type == 10) {
                                        selectedAnswers.clear();
                                    }
                                    // optionRects only has keys below options.size(), so this
                                    // lookup stays in range.
                                    selectedAnswers.put(index, textLayout.exercise.options.get(index).getId());
                                }
                                commitAnswer();
                                invalidate();
                                break;
                            }
                        }
                    }
                    break;
                }
        }
        // Returning true for ACTION_DOWN keeps the following MOVE and UP events coming to this
        // view.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The first draw also finishes sizing: it collects the images, corrects measuredHeight and
        // then asks for a new layout.
        int dx = textLayout.sidePadding;
        int dy = (int) (textLayout.bottomPadding + 6 * 8 * DeviceHelper.getDensity(getContext()) - halfRowHeight);
        List<PaperState> pathItems = textLayout.questionLines;
        Point origin = new Point(dx, dy);
        boolean extraIndent = false;
        for (int i = 0; i < pathItems.size(); i++) {
            PaperState item = pathItems.get(i);
            drawContentBlock(origin, item, canvas, textPaint, 1);
            PaperState next;
            if (i + 1 < pathItems.size()) {
                next = pathItems.get(i + 1);
            } else {
                next = item;
            }
            if (next.state == 0) {
                origin = new Point(dx, dy += textLayout.getMinBreakWidth());
                extraIndent = false;
            } else if (next.state == 1 && next.loaded) {
                if (extraIndent) {
                    dy += pathItems.get(i).errorInfo.y + textLayout.blankSpacing;
                } else {
                    dy += textLayout.getMinBreakWidth();
                }
                origin = new Point(dx + 20, dy);
                extraIndent = true;
            }
        }
        // Same option walk as layoutOptions, but it also draws the option icons and builds the tap
        // rects.
        if (textLayout.exercise.type != 30) {
            optionRects.clear();
            dx += textLayout.optionGutter;
            dy += textLayout.optionIndent;
            if (firstPass) {
                measuredHeight += textLayout.optionIndent;
            }
            origin = new Point(dx, dy);
            for (int k = 0, j = 0; k < textLayout.optionLines.size(); k++) {
                PaperState item = textLayout.optionLines.get(k);
                // optionRects is keyed by option index. A continuation line of the same option
                // extends that option's rect downward instead of starting a new one; an image not
                // loaded yet takes no height.
                if (optionRects.containsKey(j)) {
                    Rect curRect = optionRects.get(j);
                    curRect.bottom += (int) (item.loaded ? item.errorInfo.y : item.state == 1 ? 0 : textLayout.getMinBreakWidth());
                    optionRects.put(j, curRect);
                } else if (j < textLayout.exercise.options.size()) {
                    Rect _rect = new Rect();
                    _rect.bottom = (int) (dy + (item.loaded ? item.errorInfo.y : textLayout.getCjkCharWidth()));
                    _rect.top = dy - textLayout.optionGutter / 2;
                    _rect.left = textLayout.sidePadding;
                    _rect.right = DeviceHelper.getScreenWidth(getContext()) - dx;
                    optionRects.put(j, _rect);
                }
                // Only an option's first line carries the icon and letter; its timestamp is passed
                // as the option id and its total as the option type.
                if (item.failed) {
                    restoreAnswer(item.timestamp, j);
                    drawOption(origin, canvas, j, item.count == 1, item.total, type);
                }
                drawContentBlock(origin, item, canvas, textPaint, 2);
                PaperState next;
                if (k + 1 < textLayout.optionLines.size()) {
                    next = textLayout.optionLines.get(k + 1);
                    if (next.failed) {
                        j += 1;
                    }
                } else {
                    next = item;
                }
                if (next.state == 0) {
                    // A new option gets blankSpacing plus a CJK width; a continuation line gets
                    // one row.
                    if (next.failed) {
                        dy += textLayout.blankSpacing + textLayout.getCjkCharWidth();
                    } else {
                        dy += textLayout.getMinBreakWidth();
                    }
                    origin = new Point(dx, dy);
                    extraIndent = false;
                } else if (next.state == 1 && next.loaded) {
                    if (extraIndent) {
                        int thisIndex = k;
                        item = textLayout.optionLines.get(thisIndex);
                        dy += item.errorInfo.y + textLayout.blankSpacing;
                        if (firstPass) {
                            measuredHeight += item.errorInfo.y;
                        }
                    } else {
                        item = textLayout.optionLines.get(k);
                        if (item.state == 1 && item.loaded) {
                            item.errorInfo = fitToWidth(item.errorInfo);
                            dy += item.errorInfo.y + textLayout.blankSpacing;
                        }
                    }
                    origin = new Point(dx + 20, dy);
                    extraIndent = true;
                }
            }
            // When there are at least two option lines and the last one is text or a loaded image,
            // the extra row that line added is taken back.
            if (textLayout.optionLines.size() - 1 > 0) {
                if (textLayout.optionLines.get(textLayout.optionLines.size() - 1).state == 0 || textLayout.optionLines.get(textLayout.optionLines.size() - 1).loaded) {
                    dy -= textLayout.getMinBreakWidth();
                }
            }
            // Restores the x the option block shifted, for the sections below.
            dx -= textLayout.optionGutter;
        }
        // Modes 0 and 2 add the answer and analysis sections beneath the options.
        if (type == 0 || type == 2) {
            dy += textLayout.optionIndent;
            if (textLayout.analysisLines.size() > 0 || textLayout.answerLines.size() > 0) {
                // A thin separator, drawn only when there is something to separate, with its end
                // 0.5dp lower.
                canvas.drawLine(dx, dy, DeviceHelper.getScreenWidth(getContext()) - dx, (float) (dy + (0.5 * DeviceHelper.getDensity(getContext()))), bitmapPaint);
            }
            if (firstPass) {
                measuredHeight += textLayout.optionIndent;
            }
            if (textLayout.answerLines.size() > 0) {
                dy += textLayout.optionIndent;
                if (firstPass) {
                    measuredHeight += textLayout.optionIndent;
                }
                // The section header starts half a CJK width left of the body text.
                origin = new Point((int) (dx - textLayout.cjkCharWidth / 2f), dy);
                PaperState header = new PaperState();
                header.state = 0;
                header.path = "【答案】";
                drawContentBlock(origin, header, canvas, textPaint, 4);
                // The body begins one CJK width plus lineIndent below the header.
                dy += textLayout.lineIndent + textLayout.getCjkCharWidth();
                origin = new Point(dx, dy);
                for (int k = 0; k < textLayout.answerLines.size(); k++) {
                    PaperState item = textLayout.answerLines.get(k);
                    drawContentBlock(origin, item, canvas, textPaint, 4);
                    PaperState next;
                    if (k + 1 < textLayout.answerLines.size()) {
                        next = textLayout.answerLines.get(k + 1);
                    } else {
                        next = item;
                    }
                    // Answer lines use lineIndent for a flagged line, where options used
                    // blankSpacing.
                    if (next.state == 0) {
                        if (next.failed) {
                            dy += textLayout.lineIndent + textLayout.getCjkCharWidth();
                        } else {
                            dy += textLayout.getMinBreakWidth();
                        }
                        origin = new Point(dx, dy);
                        extraIndent = false;
                    } else if (next.state == 1 && next.loaded) {
                        if (extraIndent) {
                            int thisIndex = k;
                            item = textLayout.answerLines.get(thisIndex);
                            dy += item.errorInfo.y + textLayout.blankSpacing;
                        } else {
                            dy += textLayout.getMinBreakWidth();
                        }
                        origin = new Point(dx + 20, dy);
                        extraIndent = true;
                    }
                }
            }
            // The analysis section gets an extra optionIndent when an answer section came before
            // it.
            if (textLayout.analysisLines.size() > 0 && type != 4) {
                if (textLayout.answerLines.size() > 0) {
                    dy += textLayout.optionIndent;
                    if (firstPass) {
                        measuredHeight += textLayout.optionIndent;
                    }
                }
                dy += textLayout.optionIndent;
                if (firstPass) {
                    measuredHeight += textLayout.optionIndent;
                }
                origin = new Point((int) (dx - textLayout.cjkCharWidth / 2f), dy);
                PaperState header = new PaperState();
                header.state = 0;
                header.path = "【解析】";
                drawContentBlock(origin, header, canvas, textPaint, 3);
                dy += textLayout.lineIndent + textLayout.getCjkCharWidth();
                origin = new Point(dx, dy);
                for (int k = 0; k < textLayout.analysisLines.size(); k++) {
                    PaperState item = textLayout.analysisLines.get(k);
                    drawContentBlock(origin, item, canvas, textPaint, 3);
                    PaperState next;
                    if (k + 1 < textLayout.analysisLines.size()) {
                        next = textLayout.analysisLines.get(k + 1);
                    } else {
                        next = item;
                    }
                    if (next.state == 0) {
                        if (next.failed) {
                            dy += textLayout.optionIndent + textLayout.getCjkCharWidth();
                        } else {
                            dy += textLayout.getMinBreakWidth();
                        }
                        origin = new Point(dx, dy);
                        extraIndent = false;
                    } else if (next.state == 1 && next.loaded) {
                        if (extraIndent) {
                            int thisIndex = k;
                            item = textLayout.analysisLines.get(thisIndex);
                            dy += item.errorInfo.y + textLayout.blankSpacing;
                        } else {
                            dy += textLayout.getMinBreakWidth();
                        }
                        origin = new Point(dx + 20, dy);
                        extraIndent = true;
                    }
                }
            }
        }
        // First draw: turn the collected positions into imageRects, start the loads and call
        // requestLayout so onMeasure picks up the corrected height.
        if (!imagesLoadRequested) {
            loadImages();
            imagesLoadRequested = true;
            requestLayout();
        } else {
            // Later draws paint each cached bitmap on top of the text, scaled to its rect's height
            // and placed at its top-left corner.
            for (ImageModel imageModel : imageRects.keySet()) {
                Rect rect = imageRects.get(imageModel);
                Bitmap image = bitmapCache.get(imageModel.getUrl());
                if (image != null) {
                    // A new scaled copy is made on every draw.
                    Bitmap scaledImage = scaleBitmap(image, rect.bottom - rect.top);
                    canvas.drawBitmap(scaledImage, rect.left, rect.top, bitmapPaint);
                }
            }
        }
        firstPass = false;
    }

    /**
     * Ignores the parent's measure specs and always reports the screen width and the computed
     * height.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(screenWidth, measuredHeight);
    }
}
