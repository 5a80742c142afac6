// Stand-in for Minecraft 1.12.2's net.minecraft.entity.ai.attributes.AttributeModifier.
package net.minecraft.entity.ai.attributes;

import java.util.UUID;

/** Operation 0 adds the amount, 1 adds base * amount, 2 multiplies by (1 + amount). */
public class AttributeModifier {

	private final double amount;
	private final int operation;
	private final String name;
	private final UUID id;
	private boolean isSaved = true;

	public AttributeModifier(UUID id, String name, double amount, int operation) {
		if (operation < 0 || operation > 2) {
			throw new IllegalArgumentException("Invalid operation " + operation);
		}
		this.id = id;
		this.name = name;
		this.amount = amount;
		this.operation = operation;
	}

	/** getID */
	public UUID func_111167_a() {
		return this.id;
	}

	/** getName */
	public String getName() {
		return this.name;
	}

	/** getOperation */
	public int getOperation() {
		return this.operation;
	}

	/** getAmount */
	public double func_111164_d() {
		return this.amount;
	}

	/** isSaved */
	public boolean isSaved() {
		return this.isSaved;
	}

	/** setSaved */
	public AttributeModifier func_111168_a(boolean saved) {
		this.isSaved = saved;
		return this;
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof AttributeModifier && this.id.equals(((AttributeModifier) other).id);
	}

	@Override
	public int hashCode() {
		return this.id.hashCode();
	}

	@Override
	public String toString() {
		return "AttributeModifier{amount=" + this.amount + ", operation=" + this.operation + ", name='" + this.name
				+ "', id=" + this.id + ", serialize=" + this.isSaved + "}";
	}
}
