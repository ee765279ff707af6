package de.valremex.api.setting;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.apache.commons.lang.Validate;

/**
 * Language-aware list setting. The default must be non-empty because every fallback returns its
 * first element.
 */
public abstract class SettingListLanguage<T> extends SettingLanguage<List<T>> {
	
	public SettingListLanguage(SettingManager settingManager, String name, String path, SettingType type, List<T> defaultObject, boolean hasLanguage) { 
		super(settingManager, name, path, type, defaultObject, hasLanguage);
		Validate.notEmpty(defaultObject);
	} 
	
	/**
	 * One cursor is shared by getNext() and getNext(type), so mixing the two advances the same
	 * position across different lists.
	 */
	private int index = 0;
	
	/**
	 * @return T : next Object in list
	 */
	public T getNext() {
		try {
			List<T> list = get();
			// Resets the cursor if this list is shorter than the position reached on an earlier
			// call.
			if (index >= list.size()) index = 0;
			T object = list.get(index);
			// Wraps after the last element, so a list of size 3 yields indices 0, 1, 2, 0.
			if (index == list.size() - 1) index = 0;
			else index++;
			return object;
		} catch (Exception e) {
			e.printStackTrace();
			return getDefault().get(0);
		}
	}
	
	/**
	 * @param type : SettingLanguageType from the List
	 * @return T : next Object in list
	 */
	public T getNext(SettingLanguageType type) {
		try {
			List<T> list = get(type);
			if (index >= list.size()) index = 0;
			T object = list.get(index);
			if (index == list.size() - 1) index = 0;
			else index++;
			return object;
		} catch (Exception e) {
			e.printStackTrace();
			// Falls back to the first element of the default list, not of the requested language.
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
	 * @param type : SettingLanguageType from the List
	 * @return T : random Object in list
	 */
	public T getRandom(SettingLanguageType type) {
		Validate.notNull(type);
		try {
			// An empty language list makes nextInt throw, which ends in the default fallback.
			return get(type).get(new Random().nextInt(get(type).size()));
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
		List<T> l = get();
		l.add(t);
		set(l);
	}
	
	/**
	 * Add Object to a specific SettingLanguageType List
	 * 
	 * @param lang : SettingLanguageType to add to
	 * @param t : Object to add
	 */
	public final void add(SettingLanguageType lang, T t) {
		Validate.notNull(lang);
		Validate.notNull(t);
		// Changes only that language's list and stores it with set(lang, l).
		List<T> l = get(lang);
		l.add(t);
		set(lang, l);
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
	 * Remove Object from SettingLanguageType List
	 * 
	 * @param lang : SettingLanguageType to remove from
	 * @param t : Object to remove
	 */
	public final void remove(SettingLanguageType lang, T t) {
		Validate.notNull(lang);
		Validate.notNull(t);
		List<T> l = get(lang);
		l.remove(t);
		set(lang, l);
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
	 * Remove Object from a specific SettingLanguageType List
	 * 
	 * @param type : SettingLanguageType to remove from
	 * @param t : index to remove
	 */
	public final void remove(SettingLanguageType type, int t) {
		Validate.notNull(type);
		Validate.notNull(t);
		List<T> l = get(type);
		l.remove(t);
		set(type, l);
	}
	
	/**
	 * Clear the List
	 */
	public final void clear() {
		set(new ArrayList<T>());
	}
	
	/**
	 * @param type : SettingLanguageType to clear
	 * Clear the List
	 */
	public final void clear(SettingLanguageType type) {
		Validate.notNull(type);
		set(type, new ArrayList<T>());
	}

}
