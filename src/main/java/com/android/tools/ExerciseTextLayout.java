/*
 * Breaks an exercise's question, options, analysis and standard answer into display lines whose
 * widths fit a given content width, using cached text measurements of a TextPaint. setExercise
 * clears the previous result, derives the content width, and runs layoutExercise, which builds one
 * string per section and feeds each newline-separated paragraph to splitIntoLines. Inline LaTeX
 * images are written into the text as backtick `width,height` tokens, measured by parseImageTag
 * and fitSize, and recorded as items on the line that holds them. Image entries are appended after
 * the text lines of their section, and linkSegments then copies their messages onto those items in
 * order.
 */
package com.android.tools;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.TextUtils;

import com.mellevia.study.data.model.ContentModel;
import com.mellevia.study.data.model.ExercisesModel;
import com.mellevia.study.data.model.OptionsModel;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds one exercise's layout at a time; each setExercise call replaces all four line lists.
 */
public class ExerciseTextLayout {

	/**
	 * Lazily created shared instance; the Context passed on the first getInstance call fixes the
	 * pixel metrics for every later caller.
	 */
	private static ExerciseTextLayout instance = null;

	public ExercisesModel exercise;
	/**
	 * Width of one CJK character; also the fallback width for characters outside both lookup
	 * tables.
	 */
	public float cjkCharWidth;
	public Typeface typeface;

	/**
	 * Number of single-byte character codes (0 to 255) whose widths are cached in asciiWidths.
	 */
	private static int charTableSize = 256;

	private float density;
	public int textSize;
	public int lineIndent;
	public int optionIndent;
	public int blankSpacing;
	public int optionGutter;
	public int gap;
	public int tinyGap;

	/**
	 * Width available to text, set by setExercise as the view width minus twice sidePadding;
	 * options get optionGutter less.
	 */
	private int contentWidth;

	private float[] asciiWidths;
	private String asciiChars;

	/**
	 * Scaled size of the image token parsed most recently; parseImageTag writes it and
	 * splitIntoLines reads x as width and y as height.
	 */
	private Position lastSize;

	/**
	 * Output lists filled by splitIntoLines: text lines first, then the section's image entries
	 * appended by layoutExercise.
	 */
	public List<PaperState> questionLines;
	public List<PaperState> optionLines;
	public List<PaperState> analysisLines;
	public List<PaperState> answerLines;

	public List<Object> pendingLines;

	public int sidePadding;
	public int bottomPadding;

	private int examType;

	private float[] wideWidths;
	private String wideChars;

	public TextPaint paint = new TextPaint();

	/**
	 * Scratch width shared between measureWord, parseImageTag and splitIntoLines; it holds the
	 * width of the word or image just measured.
	 */
	private int runWidth = 0;
	public int index = 0;
	private int questionNumber = 0;

	/**
	 * Converts dp-style constants to pixels with the device density, e.g. density 3 gives textSize
	 * 54 and gap 30; initPaint then measures with that text size.
	 */
	public ExerciseTextLayout(Context context) {
		density = DeviceHelper.getDensity(context);

		textSize = (int) (18 * density);
		lineIndent = (int) (20 * density);
		optionIndent = (int) (40 * density);
		blankSpacing = (int) (30 * density);
		optionGutter = (int) (60 * density);
		gap = (int) (10 * density);
		tinyGap = (int) (3 * density);

		questionLines = new ArrayList<PaperState>();
		optionLines = new ArrayList<PaperState>();
		analysisLines = new ArrayList<PaperState>();
		answerLines = new ArrayList<PaperState>();
		pendingLines = new ArrayList<Object>();

		initPaint();

		sidePadding = (int) (20 * density);
		bottomPadding = (int) (10 * density);
	}

	/**
	 * Text size and side padding use density alone, while the other spacings are also divided by
	 * scaledDensity; with density 2 and scaledDensity 2, gap is 10 and textSize is 36. The option
	 * indent here is 50 units rather than 40.
	 */
	public ExerciseTextLayout(Context context, float scaledDensity) {
		density = DeviceHelper.getDensity(context);

		textSize = (int) (18 * density);
		lineIndent = (int) (20 * density / scaledDensity);
		optionIndent = (int) (50 * density / scaledDensity);
		blankSpacing = (int) (30 * density / scaledDensity);
		optionGutter = (int) (60 * density / scaledDensity);
		gap = (int) (10 * density / scaledDensity);
		tinyGap = (int) (3 * density / scaledDensity);

		questionLines = new ArrayList<PaperState>();
		optionLines = new ArrayList<PaperState>();
		analysisLines = new ArrayList<PaperState>();
		answerLines = new ArrayList<PaperState>();
		pendingLines = new ArrayList<Object>();

		initPaint();

		sidePadding = (int) (20 * density);

		bottomPadding = (int) (10 * density / scaledDensity);
	}

	public static ExerciseTextLayout getInstance(Context context) {
		if (instance == null) {
			instance = new ExerciseTextLayout(context);
		}
		return instance;
	}

	/**
	 * Greedy line breaker for one paragraph: i walks the text, start counts characters already on
	 * the current line and charWidth their width, so the current line is always text.substring(i -
	 * start, i). When something overflows, the line is emitted and i is stepped back so the loop's
	 * increment revisits the same character on a fresh line. type selects the target list (1
	 * question, 2 option, 3 analysis, 4 answer). Option lines carry id, answer and exam type in
	 * timestamp, count and total. With hasLabel, the first line emitted gets failed set to true.
	 */
	private void splitIntoLines(String text, List<PaperState> imgPapers, List<PaperState> errorPapers, int type, long id, int answer, int examType, boolean hasLabel) {
		int i = 0;
		int start = 0;
		int charWidth = 0;
		int width = 0;
		int maxWidth = 0;
		boolean flag = false;
		runWidth = 0;

		lastSize = new Position();

		// Option lines lose optionGutter of width; an unknown type leaves maxWidth at 0.
		switch (type) {
		case 1:
		case 3:
		case 4:
			maxWidth = contentWidth;
			break;

		case 2:
			maxWidth = contentWidth - optionGutter;
		}
		ArrayList<OptionItem> items = new ArrayList<OptionItem>();
		for (i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			if (c == '`') {
				// Returns the token length including both backticks, or 0 when the token has no
				// comma or non-numeric parts, in which case the backtick is measured as an
				// ordinary character below.
				int len = parseImageTag(text, i, type);
				runWidth = lastSize.x;
				/*
				 * 这种情况表示解析出错，比如没有width,height＝的处理，一般不会出现
				 */
				if (runWidth == 0 && i == 0 && len == text.length()) {
					continue;
				}
				// fitSize caps an image's width at this same maxWidth, so an image retried on an
				// empty line always fits and the step back cannot repeat forever.
				if (len > 0) {
					charWidth += runWidth;
					if (charWidth > maxWidth) {
						PaperState ps = new PaperState();
						if (type == 2) {
							ps.timestamp = id;
							ps.count = answer;
							ps.total = examType;
						}
						// Emits the text before the image; the image is retried as the first item
						// of the next line.
						ps.setItems(text.substring(i - start, i), 0, start, items);
						if (flag == false && hasLabel) {
							flag = true;
							ps.failed = true;
						} else {
							ps.failed = false;
						}
						if (type == 1) {
							questionLines.add(ps);
						} else if (type == 2) {
							optionLines.add(ps);
						} else if (type == 3) {
							analysisLines.add(ps);
						} else if (type == 4) {
							answerLines.add(ps);
						}
						charWidth = 0;
						start = 0;
						items.clear();
						--i;

					} else {
						// Records the image inside the current line: id is its character offset in
						// the line, minValue its width and maxValue its height; i then jumps past
						// the whole token.
						OptionItem op = new OptionItem();
						op.id = start;
						op.minValue = lastSize.x;
						op.maxValue = lastSize.y;
						start += len;
						items.add(op);
						i = i + len - 1;
					}
					continue;
				}
			}
			// Latin letters are kept together as a word, e.g. "hello" measures five letters at
			// once and is moved whole to the next line if it overflows.
			if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')) {
				width = measureWord(text, i);

				// A word wider than a full line cannot move whole, so the else branch breaks it
				// letter by letter; at each later letter measureWord runs again on the remaining
				// suffix.
				if (runWidth <= maxWidth) {
					charWidth += runWidth;
					if (charWidth > maxWidth) {
						PaperState ps = new PaperState();
						if (type == 2) {
							ps.timestamp = id;
							ps.count = answer;
							ps.total = examType;
						}
						ps.setItems(text.substring(i - start, i), 0, start, items);
						if (flag == false && hasLabel) {
							flag = true;
							ps.failed = true;
						} else {
							ps.failed = false;
						}

						if (type == 1) {
							questionLines.add(ps);
						} else if (type == 2) {
							optionLines.add(ps);
						} else if (type == 3) {
							analysisLines.add(ps);
						} else if (type == 4) {
							answerLines.add(ps);
						}
						charWidth = 0;
						start = 0;
						--i;
						items.clear();
					} else {
						// Here width is the word's letter count returned by measureWord, not a
						// pixel width.
						i = i + width - 1;
						start += width;
					}
				} else {
					charWidth += getCharWidth(c);
					if (charWidth > maxWidth) {// 换行
						PaperState ps = new PaperState();
						if (type == 2) {
							ps.timestamp = id;
							ps.count = answer;
							ps.total = examType;
						}
						ps.setItems(text.substring(i - start, i), 0, start, items);
						if (flag == false && hasLabel) {
							flag = true;
							ps.failed = true;
						} else {
							ps.failed = false;
						}
						if (type == 1) {
							questionLines.add(ps);
						} else if (type == 2) {
							optionLines.add(ps);
						} else if (type == 3) {
							analysisLines.add(ps);
						} else if (type == 4) {
							answerLines.add(ps);
						}
						charWidth = 0;
						start = 0;
						--i;
						items.clear();
					} else {
						start++;
					}
				}
			} else {
				// Everything else (CJK, digits, punctuation) is placed one character at a time
				// with the punctuation rules below.
				float chWidth = getCharWidth(c);
				if (charWidth + chWidth > maxWidth) {// 换行
					char prevCh = 0;
					// 判断是否在引号处断句，如果是，回滚到前一个字符
					prevCh = text.charAt(i - 1);
					// After an image token no adjustment is made and the line breaks before the
					// current character.
					if (prevCh == '`') {

					} else if (prevCh == '“') {
						// An opening quote is not left at the end of a line; it moves down
						// together with the current character.
						--i;
						--start;
						charWidth -= getCharWidth(prevCh);
					} else if (c == '”') {
						// A closing quote stays on the current line even though it overflows by
						// its own width.
						++i;
						++start;
						charWidth += getCharWidth(c);
					} else if (c != '“' && ((c >= 0xff00 && c <= 0xffef) // 全角字符
							|| (c >= 0x3001 && c <= 0x303f) // CJK标点符号
							|| (c >= 0x2010 && c <= 0x2026) // 常用标点符号
							|| (c >= 0x21 && c <= 0x2f))) {// 英文标点符号
						if (c == 0x3002 && text.charAt(i - 1) == '”') {// 如果句号之前是引号，则放在下一行
							++i;
							++start;
							charWidth += getCharWidth(c);
						} else {
							// Punctuation is not allowed to start a line, so the previous
							// character moves down with it; e.g. if "好" is followed by an
							// overflowing "，", the next line begins "好，".
							--i;
							--start;
							charWidth -= getCharWidth(text.charAt(i));
						}
					}
					PaperState ps = new PaperState();
					if (type == 2) {
						ps.timestamp = id;
						ps.count = answer;
						ps.total = examType;
					}
					ps.setItems(text.substring(i - start, i), 0, start, items);
					if (flag == false && hasLabel) {
						flag = true;
						ps.failed = true;
					} else {
						ps.failed = false;
					}
					if (type == 1) {
						questionLines.add(ps);
					} else if (type == 2) {
						optionLines.add(ps);
					} else if (type == 3) {
						analysisLines.add(ps);
					} else if (type == 4) {
						answerLines.add(ps);
					}
					charWidth = 0;
					start = 0;
					--i;
					items.clear();
				} else {
					charWidth += chWidth;
					++start;
				}
			}
		}
		// Flushes the last partial line; an empty paragraph produces no line.
		if (!TextUtils.isEmpty(text.substring(i - start, i))) {
			PaperState ps = new PaperState();
			if (type == 2) {
				ps.timestamp = id;
				ps.count = answer;
				ps.total = examType;
			}
			ps.setItems(text.substring(i - start, i), 0, start, items);
			if (flag == false && hasLabel) {
				ps.failed = true;
			} else {
				ps.failed = false;
			}
			if (type == 1) {
				questionLines.add(ps);
			} else if (type == 2) {
				optionLines.add(ps);
			} else if (type == 3) {
				analysisLines.add(ps);
			} else if (type == 4) {
				answerLines.add(ps);
			}
		}
	}

	/**
	 * Scales a token size by 0.4 times density, enlarges it to at least 0.6 of a CJK character's
	 * height keeping the aspect ratio, caps the height at getMinBreakWidth, then shrinks it to fit
	 * the line. Example with density 2, cjkCharWidth 36, lineIndent 40: 100x50 becomes 80x40,
	 * which passes both limits and stays 80x40.
	 */
	private Position fitSize(Position src, int type) {
		Position tmp = new Position((int) (src.x * 0.4f * density), (int) (0.4f * src.y * density));
		if (tmp.y < 0.6f * cjkCharWidth) {
			tmp = new Position((int) (0.6f * cjkCharWidth * tmp.x / tmp.y), (int) (0.6f * cjkCharWidth));
		}
		int height = (int) Math.min(tmp.y, getMinBreakWidth());
		int width = tmp.x * height / tmp.y;

		// Same width limit splitIntoLines uses for this type.
		int max = this.getContentWidth() - (type == 2 ? optionGutter : 0);
		if (width > max) {
			height = max * height / width;
			width = max;
		}
		return new Position(width, height);
	}

	/**
	 * 将题干、选项、解析和答案切分成行
	 */
	private void layoutExercise() {
		// Each section is handled in the same way: text parts are appended, LaTeX-origin images
		// become a size token in the text plus an entry in imgQuestions, and other images go only
		// to errQuestions with no token. A content part of any other type returns at once, leaving
		// later sections empty.
		questionLines.clear();
		optionLines.clear();
		analysisLines.clear();
		answerLines.clear();
		pendingLines.clear();

		StringBuilder qbody = new StringBuilder();
		List<PaperState> imgQuestions = new ArrayList<PaperState>();
		List<PaperState> errQuestions = new ArrayList<PaperState>();

		for (int i = 0; i < exercise.content.size(); i++) {
			ContentModel cont = exercise.content.get(i);

			// The question number and, for types 10 and 20, a single or multiple choice marker
			// prefix the first part.
			if (i == 0) {
				qbody.append(questionNumber + ".");

				if (exercise.getType() == 10) {
					qbody.append("(单选)");
				} else if (exercise.getType() == 20) {
					qbody.append("(多选)");
				}
			}

			if (cont.t == ContentModel.KLContentTypeText) {
				qbody.append(cont.c);
			} else if (cont.t == ContentModel.KLContentTypeImgURL) {

				if (exercise.content_orig.get(i).t == ContentModel.KLContentTypeLaytex) {
					qbody.append(String.format("`%1$s,%2$s`", cont.w, cont.h));
					Position mSize = new Position(cont.w, cont.h);
					Position exSize = clampSize(mSize, contentWidth);
					PaperState ps = new PaperState();
					ps.setErrorWithFlag(cont.c, exSize, false);
					imgQuestions.add(ps);
				} else {
					Position mSize = new Position(cont.w, cont.h);
					Position exSize = clampSize(mSize, contentWidth);
					PaperState ps = new PaperState();
					ps.setError(cont.c, exSize);
					errQuestions.add(ps);
				}
			} else {
				return;
			}
		}

		// Index metadata is appended in parentheses only when AppConfig.isPageNeedDetail() is
		// true.
		if (!TextUtils.isEmpty(exercise.getIndexMeta()) && AppConfig.isPageNeedDetail()) {
			qbody.append("(");
			qbody.append(exercise.getIndexMeta());
			qbody.append(")");
		}

		int position = 0;
		int end;
		// Each newline-terminated paragraph is laid out separately, so every paragraph starts a
		// new line and its first line is flagged.
		for (end = 0; end < qbody.length(); ++end) {
			if (qbody.charAt(end) == '\n') {
				splitIntoLines(qbody.substring(position, end), imgQuestions, errQuestions, 1, 0, 0, 0, true);
				position = end + 1;
			}
		}
		if (end > position) {
			splitIntoLines(qbody.substring(position, qbody.length()), imgQuestions, errQuestions, 1, 0, 0, 0, true);
		}

		// type:1,question,2,option,3,analysis; 4,answer
		questionLines.addAll(imgQuestions);
		// Plain images follow LaTeX images, so linkSegments pairs the question's tokens with the
		// LaTeX entries in order.
		questionLines.addAll(errQuestions);

		linkSegments(questionLines);
		/*
		 * 对选项进行解析，由于选项有可能夹杂着图片，不能像文字一样可以连续的解析，所以需要进行分段解析,貌似略复杂，不是么？
		 * 先把选项的每一段分拆开来，载放到一个保存章节的链表中，最后再用一个标号为问题的链表依次链接数据
		 */

		StringBuilder obody = new StringBuilder();
		imgQuestions.clear();
		errQuestions.clear();
		List<String> list = new ArrayList<String>();
		// Each option is built into its own string ending in a newline so it starts on a fresh
		// line and keeps its own id and answer.
		for (int i = 0; i < exercise.options.size(); i++) {
			OptionsModel op = exercise.options.get(i);

			for (int j = 0; j < op.content.size(); j++) {
				ContentModel cont = op.content.get(j);
				if (cont.t == ContentModel.KLContentTypeText) {
					obody.append(cont.c);
				} else if (cont.t == ContentModel.KLContentTypeImgURL) {
					if (op.content_orig.get(j).t == ContentModel.KLContentTypeLaytex) {
						obody.append(String.format("`%1$s,%2$s`", cont.w, cont.h));

						Position mSize = new Position(cont.w, cont.h);
						Position exSize = clampSize(mSize, contentWidth - optionGutter);
						PaperState ps = new PaperState();
						ps.timestamp = op.id;
						ps.total = exercise.getType();
						ps.count = op.getAnswer();
						ps.setErrorWithFlag(cont.c, exSize, false);

						imgQuestions.add(ps);
					} else {
						Position mSize = new Position(cont.w, cont.h);
						Position exSize = clampSize(mSize, contentWidth - optionGutter);
						PaperState ps = new PaperState();
						ps.timestamp = op.id;
						ps.total = exercise.getType();
						ps.count = op.getAnswer();
						ps.setError(cont.c, exSize);
						errQuestions.add(ps);
					}
				} else {
					return;
				}
			}
			obody.append("\n");
			list.add(obody.toString());
			obody = new StringBuilder();
		}

		int j = 0;
		for (String data : list) {
			int localpos = 0;
			// Only the first paragraph of each option is passed with the label flag; later
			// paragraphs of the same option are not flagged.
			boolean flag = true;
			for (int i = 0; i < data.length(); ++i) {
				if (data.charAt(i) == '\n') {
					splitIntoLines(data.substring(localpos, i), imgQuestions, errQuestions, 2, exercise.options.get(j).getId(), exercise.options.get(j).getAnswer(), exercise.getType(), flag);
					localpos = i + 1;
					flag = false;
				}
			}
			j++;
		}

		// type:1,question,2,option,3,analysis; 4,answer
		optionLines.addAll(imgQuestions);
		optionLines.addAll(errQuestions);

		linkSegments(optionLines);
		obody = new StringBuilder();
		imgQuestions.clear();
		errQuestions.clear();

		for (int i = 0; i < exercise.analysis.size(); i++) {
			ContentModel cont = exercise.analysis.get(i);
			if (cont.t == ContentModel.KLContentTypeText) {
				obody.append(cont.c);
			} else if (cont.t == ContentModel.KLContentTypeImgURL) {

				if (exercise.analysis_orig.get(i).t == ContentModel.KLContentTypeLaytex) {
					obody.append(String.format("`%1$s,%2$s`", cont.w, cont.h));

					Position mSize = new Position(cont.w, cont.h);
					Position exSize = clampSize(mSize, contentWidth);
					PaperState ps = new PaperState();
					ps.setErrorWithFlag(cont.c, exSize, false);
					imgQuestions.add(ps);
				} else {
					Position mSize = new Position(cont.w, cont.h);
					Position exSize = clampSize(mSize, contentWidth);
					PaperState ps = new PaperState();
					ps.setError(cont.c, exSize);
					errQuestions.add(ps);
				}
			} else {
				return;
			}
		}

		position = 0;
		for (end = 0; end < obody.length(); ++end)// end决定当前位置，它会一直在进行切分时固定向后走动.即使是长度为0或者空行也要切分
		{
			if (obody.charAt(end) == '\n') {
				splitIntoLines(obody.substring(position, end), imgQuestions, errQuestions, 3, 0, 0, 0, true);
				position = end + 1;
			}
		}
		if (end > position) {
			splitIntoLines(obody.substring(position, obody.length()), imgQuestions, errQuestions, 3, 0, 0, 0, true);
		}

		// type:1,question,2,option,3,analysis; 4,answer
		analysisLines.addAll(imgQuestions);
		analysisLines.addAll(errQuestions);

		linkSegments(analysisLines);

		// The standard answer is laid out only for exercises of type 30.
		if (examType == 30) {
			obody = new StringBuilder();
			imgQuestions.clear();
			errQuestions.clear();
			for (int i = 0; i < exercise.std_answer.size(); i++) {
				ContentModel cont = exercise.std_answer.get(i);
				if (cont.t == ContentModel.KLContentTypeText) {
					obody.append(cont.c);
				} else if (cont.t == ContentModel.KLContentTypeImgURL) {

					if (exercise.std_answer_orig.get(i).t == ContentModel.KLContentTypeLaytex) {

						obody.append(String.format("`%1$s,%2$s`", cont.w, cont.h));

						Position mSize = new Position(cont.w, cont.h);
						Position exSize = clampSize(mSize, contentWidth);
						PaperState ps = new PaperState();
						ps.setErrorWithFlag(cont.c, exSize, false);
						imgQuestions.add(ps);
					} else {
						Position mSize = new Position(cont.w, cont.h);
						Position exSize = clampSize(mSize, contentWidth);
						PaperState ps = new PaperState();
						ps.setError(cont.c, exSize);
						errQuestions.add(ps);
					}
				} else {
					return;
				}
			}

			position = 0;
			for (end = 0; end < obody.length(); ++end)// end决定当前位置，它会一直在进行切分时固定向后走动.即使是长度为0或者空行也要切分
			{
				if (obody.charAt(end) == '\n') {
					splitIntoLines(obody.substring(position, end), imgQuestions, errQuestions, 4, 0, 0, 0, true);
					position = end + 1;
				}
			}
			if (end > position) {
				splitIntoLines(obody.substring(position, obody.length()), imgQuestions, errQuestions, 4, 0, 0, 0, true);
			}

			// type:1,question,2,option,3,analysis; 4,answer
			answerLines.addAll(imgQuestions);
			answerLines.addAll(errQuestions);
			linkSegments(answerLines);
		}
	}

	/**
	 * Clears every output list and drops the exercise so no earlier layout remains.
	 */
	private void reset() {
		questionLines.clear();
		analysisLines.clear();
		optionLines.clear();
		answerLines.clear();
		pendingLines.clear();

		exercise = null;
	}

	/**
	 * Upper bound for an inline image height in fitSize: one CJK character plus the line indent.
	 */
	public float getMinBreakWidth() {
		return cjkCharWidth + lineIndent;
	}

	/**
	 * Codes below 256 use the measured table, U+2010 to U+2026 the punctuation table (e.g. U+2014
	 * reads wideWidths[4]), and anything else the CJK width, including fullwidth punctuation.
	 */
	public float getCharWidth(char ch) {
		return ch >= 0 && ch < charTableSize ? asciiWidths[ch] + 0 : (ch >= 0x2010 && ch <= 0x2026 ? wideWidths[ch - 0x2010] + 0 : cjkCharWidth + 0);
	}

	public int getContentWidth() {
		return contentWidth;
	}

	/**
	 * 测量当前word(连续的英文字母)的width，结果保存在runWidth中
	 * 
	 * @param text
	 * @param i
	 * @return 当前word的长度
	 */
	public int measureWord(String text, int i) {
		// Counts consecutive ASCII letters from i, e.g. 2 for "ab1" at 0, and leaves their summed
		// width in runWidth as a side effect.
		int len = 0;
		int txlen = text.length();
		int width = 0;
		while (i + len <= txlen - 1) {
			char ch = text.charAt(i + len);
			if ((ch < 'a' || ch > 'z') && (ch < 'A' || ch > 'Z'))
				break;
			++len;
			width += asciiWidths[ch] + 0;
		}

		runWidth = width;
		return len;
	}

	/**
	 * 通过text的第一个字符，测是`,如果是则表明遇到了图片，程序接下来的工作就是把图片的宽和高识别出来
	 * 
	 * @param text
	 * @param start
	 * @param type
	 * @return 该段信息的长度
	 */
	public int parseImageTag(String text, int start, int type) {
		// Scans from the opening backtick to the next backtick or the end, keeping the last comma
		// seen. For "`120,80`" the scan stops at the closing backtick with len 7 and comma at 4,
		// giving width "120", height "80" and a result of 8.
		int width = 0;
		int height = 0;
		int comma = 0;
		int txlen = text.length();

		if (text.charAt(start) == '`') {// 测试是否为`开关，如果是的话，说明是图片

			int len = 1;
			while (start + len <= txlen - 1) {// 接下来进行读取当前开关内容的长度

				char ch = text.charAt(start + len);// 连续的前进字符，知道遇到旧的`为止
				if (ch == '`') {
					break;
				}
				if (ch == ',') {// 在这一段文字中寻找`,`，以定位宽和高的位置
					comma = len + start;
					len++;
				} else {
					len++;
				}
			}

			if (comma == 0) {
				return 0;
			}
			// The width lies between the opening backtick and the comma, and the height between
			// the comma and the closing backtick.
			String swidth = text.substring(start + 1, comma);
			String sheight = text.substring(comma + 1, start + len);

			// Both parts must be decimal integers; otherwise 0 is returned and the backtick is
			// treated as plain text.
			try {
				width = Integer.valueOf(swidth);
				height = Integer.valueOf(sheight);
			} catch (NumberFormatException e) {
				return 0;
			}

			lastSize = fitSize(new Position(width, height), type);
			return len + 1;// 第一个字符以及最后一个字符占用两个长度，但是后来后方仅加了地一个字符，所以这里+1以抵消之
		}
		return comma;
	}

	/**
	 * 返回缩放后的图像尺寸，Position.x为宽，Position.y为高
	 * 
	 * @param src
	 *            Position 当前尺寸
	 * @param maxWidth
	 *            int 要缩放至的最大宽度
	 * @return 缩放后的尺寸
	 */
	public Position clampSize(Position src, int maxWidth) {
		// Scales the width down to maxWidth and the height in proportion, e.g. 800x400 with limit
		// 600 becomes 600x300; smaller sizes are returned unchanged.
		if (src.x > maxWidth) {
			src = new Position(maxWidth, src.y * maxWidth / src.x);
		}
		return src;
	}

	/**
	 * Measures with the current textSize and typeface, so it must run again after either changes
	 * for the cached widths to match. The character strings and arrays are built once, and the
	 * widths are measured again on every call.
	 */
	public void initPaint() {
		assert (textSize > 0);
		paint.setTextSize(textSize);
		paint.setTypeface(typeface);

		if (asciiChars == null) {
			char[] buf = new char[charTableSize];
			for (int i = 0; i < charTableSize; ++i) {
				buf[i] = (char) i;
			}
			asciiChars = new String(buf);
			// The table size becomes the length of the string, so asciiWidths and the lookup
			// bound in getCharWidth agree with it.
			charTableSize = asciiChars.length();
		}

		if (wideChars == null) {
			// Builds the 23 characters U+2010 to U+2026 as little-endian UTF-16 byte pairs, low
			// byte first, and decodes them into a string.
			byte[] buf = new byte[23 * 2];
			char ch = 0x2010;
			for (int i = 0; i < 23; ++i) {
				buf[i * 2] = (byte) ch;
				buf[i * 2 + 1] = (byte) (ch >> 8);
				ch++;
			}
			try {
				wideChars = new String(buf, "UTF-16LE");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}

		if (asciiWidths == null) {
			asciiWidths = new float[charTableSize];
		}
		// Each entry is the width of one character code, measured alone, so getCharWidth can index
		// by the char value.
		for (int i = 0; i < charTableSize; ++i) {
			asciiWidths[i] = paint.measureText(asciiChars, i, i + 1);
		}

		if (wideWidths == null) {
			wideWidths = new float[23];
		}
		for (int i = 0; i < 23; ++i) {
			wideWidths[i] = paint.measureText(wideChars, i, i + 1);
		}

		// A single ideograph provides the width used for all CJK text.
		cjkCharWidth = paint.measureText("国");
	}

	/**
	 * A null exercise is ignored and the previous layout is kept; otherwise, e.g. width 1080 at
	 * density 3 gives contentWidth 1080 - 120 = 960 before layout runs.
	 */
	public void setExercise(ExercisesModel exercise, int width, int questionNumber) {
		if (exercise == null)
			return;

		reset();

		contentWidth = width - sidePadding * 2;

		this.exercise = exercise;
		this.examType = exercise.type;
		this.questionNumber = questionNumber;
		layoutExercise();

		return;
	}

	/**
	 * Stores the index first, then lays out as setExercise does.
	 */
	public void setExerciseWithIndex(ExercisesModel exercise, int width, int questionNumber, int index) {
		this.index = index;
		setExercise(exercise, width, questionNumber);
	}

	/**
	 * Fills the label of each image item in the text lines with the message of the image entries
	 * that follow them.
	 */
	public void linkSegments(List<PaperState> list) {
		int begin = 0;

		// The first entry with state 1 marks where the entries supplying labels begin; if none has
		// it, begin stays 0 and nothing is linked.
		for (int i = 0; i < list.size(); i++) {
			if (list.get(i).state == 1) {
				begin = i;
				break;
			}
		}
		for (int i = 0; i < begin; i++) {
			PaperState currentState = list.get(i);
			if (currentState.items.size() > 0) {
				for (OptionItem op : currentState.items) {
					// Each item takes the next supplier in order, so the nth token in the section
					// receives the nth entry's message; labeling stops once the list runs out.
					op.label = list.get(begin).message;
					begin++;
					if (begin >= list.size()) {
						break;
					}
				}
			}
		}

	}

	/**
	 * Width of one CJK character as measured by the last initPaint call.
	 */
	public float getCjkCharWidth() {

		return cjkCharWidth;
	}
}
