/*
 * Static helpers for joining three strings and scaling an integer.
 */
package app.view;

public final class TextMath {

	public static String concatThree(StringBuilder sb, String s1, String s2, String s3) {
		sb.append(s1);
		sb.append(s2);
		sb.append(s3);
		return sb.toString();
	}

	/**
	 * Возвращает value * numerator / denominator + offset.
	 */
	public static int scaleAndOffset(int value, int numerator, int denominator, int offset) {
		// Integer math truncates: 10*3/4+1 gives 30/4=7, then 8.
		return (value * numerator) / denominator + offset;
	}

}
