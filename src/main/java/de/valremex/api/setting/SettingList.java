package de.valremex.api.setting;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.apache.commons.lang.Validate;

/**
 * Setting holding a list. The default must be non-empty so that every fallback to
 * getDefault().get(0) has an element.
 */
public abstract class SettingList<T> extends Setting<List<T>> {
	
	public SettingList(SettingManager settingManager, String name, String path, SettingType type, List<T> defaultObject) { 
		super(settingManager, name, path, type, defaultObject); 
		Validate.notEmpty(defaultObject);
	} 
	
	private int index = 0;
	
	/**
	 * @return T : next Object in list
	 */
	public T getNext() {
		try {
			List<T> list = get();
			// Resets the cursor if the list shrank since the last call.
			if (index >= list.size()) index = 0;
			T object = list.get(index);
			// The cursor wraps after the last element, so a list of size 3 yields indices 0, 1, 2,
			// 0.
			if (index == list.size() - 1) index = 0;
			else index++;
			return object;
		} catch (Exception e) {
			e.printStackTrace();
			return getDefault().get(0);
		}
	}
	
	/**
	 * @return T : random Object in list
	 */
	public T getRandom() {
		try {
			return get().get(new Random().nextInt(get().size()));
		} catch (Exception e) {
			e.printStackTrace();
			return getDefault().get(0);
		}
	}
	
	/**
	 * Add Object to List
	 * 
	 * @param t : Object to add
	 */
	public final void add(T t) {
		Validate.notNull(t);
		// Changes the list returned by get(), then passes it to set() to store the change.
		List<T> l = get();
		l.add(t);
		set(l);
	}
	
	/**
	 * Remove Object from List
	 * 
	 * @param t : Object to remove
	 */
	public final void remove(T t) {
		Validate.notNull(t);
		List<T> l = get();
		l.remove(t);
		set(l);
	}
	
	/**
	 * Remove Object from List
	 * 
	 * @param t : index to remove
	 */
	public final void remove(int t) {
		Validate.notNull(t);
		List<T> l = get();
		l.remove(t);
		set(l);
	}
	
	/**
	 * Clear the List
	 */
	public final void clear() {
		set(new ArrayList<T>());
	}

}
