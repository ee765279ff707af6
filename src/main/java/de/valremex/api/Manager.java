package de.valremex.api;

import java.util.ArrayList;
import java.util.List;

public class Manager<T, P> extends Content<P> {
	
	private final List<T> list;

	public Manager(P content) {
		super(content);
		
		list = new ArrayList<T>();
	}
	
	/**
	 * @return list
	 */
	public final List<T> getList() { return list; }
	
	/**
	 * Add object when not exists in list
	 * 
	 * @param t : object to add
	 */
	public void add(T t) {
		if (!list.contains(t)) list.add(t);
		
	}
	
	/**
	 * Remove object from list if exists
	 * 
	 * @param t : object to remove
	 */
	public void remove(T t) {
		if (list.contains(t)) list.remove(t);
	}
	
	/**
	 * Remove all objects in list
	 */
	public final void clear() {
		list.clear();
	}

}
