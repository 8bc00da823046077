/**
 * class stores ratings of names
 * 
 */
public final class NameEntry {
	private String name;
	private int ranks[];

	public final String getName() {
		/** get the name */
		return name;
	}

	/**
	 * The first space-separated token is the name, and each later token must parse as an int rank.
	 */
	public NameEntry(String line) {
		/**
		 * constructor
		 * 
		 * @param line
		 */

		String array[] = line.split(" ");
		name = array[0];
		ranks = new int[array.length - 1];

		for (int i = 1; i < array.length; i++) {
			ranks[i - 1] = Integer.parseInt(array[i]);
		}
	}

	public final String toString() {
		return name;
	}

	public final int getRank(int i) {
		return ranks[i];
	}

	/**
	 * Picks the earliest decade with the lowest nonzero rank below 1500, so ranks 0,300,120 give
	 * 1920; if none qualifies, it gives 1900.
	 */
	public final int getBestYear() {
		int year = 0;
		int rank = 1500;
		for (int i = 0; i < ranks.length; i++) {
			if (ranks[i] != 0 && ranks[i] < rank) {
				year = i;
				rank = ranks[year];

			}
		}
		return 1900 + year * 10;
	}
}
