/*
 * Keyed collection of JGit Attribute objects, one per key, kept in insertion order. Adding an
 * attribute whose key is already present replaces the earlier one. State queries all go through
 * getState, which treats an absent key as UNSPECIFIED, and canMerge combines those queries for the
 * merge key. Equality and hashing follow the map contents.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import org.eclipse.jgit.attributes.Attribute;

public final class AttributeSet2 {

	/**
	 * Re-adding a key keeps that key's original position but replaces its value.
	 */
	private final Map<String, Attribute> attributes = new LinkedHashMap<>();
	public AttributeSet2(Attribute... attributes) {
		if (attributes != null)
			for (Attribute attribute : attributes)
				add(attribute);
	}

	/**
	 * Refuses merging when merge is unset, or custom with value binary; set or absent allows it.
	 * Example: merge=binary gives false, merge=text gives true.
	 */
	public boolean canMerge() {
		if (isUnset("merge"))
			return false;
		if (isCustom("merge")) {
			return !getValue("merge").equals("binary");
		}
		return true;
	}

	public boolean isUnspecified(String key) {
		return getState(key) == Attribute.State.UNSPECIFIED;
	}

	public String getValue(String key) {
		Attribute a = attributes.get(key);
		return (a != null) ? a.getValue() : null;
	}

	public void remove(String key) {
		attributes.remove(key);
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) return true;
		if (!(obj instanceof AttributeSet2))
			return false;
		AttributeSet2 a = (AttributeSet2) obj;
		// Map equality ignores insertion order, so the same attributes added in a different order
		// compare equal.
		return attributes.equals(a.attributes);
	}

	@Override
	public int hashCode() {
		return attributes.hashCode();
	}

	public void add(Attribute attr) {
		attributes.put(attr.getKey(), attr);
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append(AttributeSet2.class.getSimpleName());
		sb.append("[");

		// Example output: "AttributeSet2[ a b ]", where a and b are each attribute's own toString,
		// followed by a space.
		sb.append(" ");
		for (Attribute a : attributes.values()) {
			sb.append(a.toString());
			sb.append(" ");
		}

		sb.append("]");
		return sb.toString();
	}

	public boolean isUnset(String key) {
		return getState(key) == Attribute.State.UNSET;
	}

	public Attribute getAttribute(String key) {
		return attributes.get(key);
	}

	public boolean isCustom(String key) {
		return getState(key) == Attribute.State.CUSTOM;
	}

	public boolean contains(String key) {
		return attributes.containsKey(key);
	}

	public Collection<Attribute> getAttributes() {
		// A new list each call, so changing it does not change this set.
		return new ArrayList<>(attributes.values());
	}

	public Attribute.State getState(String key) {
		Attribute a = attributes.get(key);
		// An absent key reads as UNSPECIFIED, so isUnspecified is true for it while contains is
		// false.
		return (a != null) ? a.getState() : Attribute.State.UNSPECIFIED;
	}

	public boolean isEmpty() {
		return attributes.isEmpty();
	}

	public boolean isSet(String key) {
		return getState(key) == Attribute.State.SET;
	}
}
