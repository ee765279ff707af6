package de.valremex.api.tool;

public final class Tool {
	
	/**
	 * @param fileName : name of a File
	 * @return name without the extension
	 */
	public static String getNameWithoutExtension(String fileName) {
		int index = fileName.lastIndexOf('.');
		return index == -1 ? fileName : fileName.substring(0, index);
	}
	
}
