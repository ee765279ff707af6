package de.valremex.api.tool;

public final class ToolString {
	
	/**
	 * @param text : parts like "key=value;key=value;"
	 * @param separator : between key and value
	 * @param key : key of the value
	 * @return value of the first part with the key, null when no part has it
	 */
	public static String getValue(String text, String separator, String key) {
		for (String part : text.split(";")) {
			String[] keyValue = part.split(separator, 2);
			if (keyValue.length == 2 && keyValue[0].equals(key)) return keyValue[1];
		}
		return null;
	}
	
	/**
	 * @return true when number is even
	 */
	public static boolean isEvenNumber(int number) {
		return number % 2 == 0;
	}
	
	/**
	 * @return true when text is a whole number
	 */
	public static boolean isNumeric(String text) {
		try {
			Integer.parseInt(text);
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}
	
}
