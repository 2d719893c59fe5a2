package unnamed;

/**
 * Growable list of objects.
 */
public final class ObjectList {

	/** Array source */
	private Object[] items;

	/** Item count */
	private int size = 0;
	
	/**
	 * Appends an object, growing the array by 5 when full.
	 */
	public final void add(Object object) {
		if (this.items == null) {
			this.items = new Object[5];
		}
		
		// Grow the array
		if (this.size >= this.items.length) {
			// The array grows by 5 each time, so adding n items copies O(n²) elements in total.
			Object[] tmp = new Object[this.items.length + 5];
			System.arraycopy(this.items, 0, tmp, 0, this.items.length);
	        this.items = tmp;
		}
		
		this.items[this.size] = object;
		++this.size;
	}

	/**
	 * @return the object at the index, or null if out of range
	 */
	public final Object get(int index) {
		if (this.items == null) {
			return null;
		}
		
		// An index outside 0..size-1 gives null, the same as a stored null.
		if (index >= this.size || index < 0) {
			return null;
		}
		
        return this.items[index];
	}

	/**
	 * @return the number of objects
	 */
	public final int count() {
		return this.size;
	}
}
