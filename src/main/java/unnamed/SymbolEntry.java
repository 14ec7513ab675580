package unnamed;

import java.util.ArrayList;

public final class SymbolEntry {

	public final ArrayList items;
	public final char symbol;
	public final double weight;
	public final String first;
	public final String second;

	public SymbolEntry(ArrayList items, char symbol, double weight, String first, String second) {
		this.items = items;
		this.symbol = symbol;
		this.weight = weight;
		this.first =
			first;
		this.second = second;
	}

	/**
	 * Adds first's hash (0 for null) to symbol*31 and multiplies by 31, then adds second's hash. A null second throws.
	 */
	public static int hashOf(char symbol, String first, String second)
	{
		int partial = (symbol * 31 + java.util.Objects.hashCode(first)) * 31;
		return second.hashCode() + partial;
	}

	@Override
	public final int hashCode()
	{
		return hashOf(symbol, second, first);
	}
}
