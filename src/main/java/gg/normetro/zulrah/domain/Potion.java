/*
 * Each constant pairs the name prefix used to find the potion with the skill it raises.
 * isSkillBoosted reads live levels to decide whether a drink is still due.
 */
package gg.normetro.zulrah.domain;

import net.runelite.api.Client;
import net.runelite.api.Skill;
import net.unethicalite.client.Static;

/**
 * The boosting potions, by the prefix of their item name and the skill they boost.
 */
public enum Potion {
	NONE("None", null),
	RANGING("Ranging potion", Skill.RANGED),
	MAGIC("Magic potion", Skill.MAGIC);

	private final String name;
	private final Skill skill;

	Potion(String name, Skill skill) {
		this.name = name;
		this.skill = skill;
	}

	public String getName() {
		return name;
	}

	/**
	 * @return true when the skill is boosted already, and always for NONE, which is never drunk
	 */
	public boolean isSkillBoosted() {
		if (skill == null) {
			return true;
		}
		Client client = Static.getClient();
		// The test is strictly greater: boosted 99 over real 99 gives false, and a level drained
		// below real also gives false; a boost to 110 over a lower real level gives true.
		return client.getBoostedSkillLevel(skill) > client.getRealSkillLevel(skill);
	}
}
