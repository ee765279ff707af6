package de.valremex.api;

public class Content<T> {
	
	private final T content;
	
	public Content(T content) {
		this.content = content;
	}
	
	/**
	 * @return content : the object this was built with
	 */
	public final T getContent() {
		return content;
	}
	
}
