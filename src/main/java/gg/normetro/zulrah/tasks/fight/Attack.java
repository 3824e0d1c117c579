package gg.normetro.zulrah.tasks.fight;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDescriptor;
import gg.normetro.zulrah.SquireZulrah;
import gg.normetro.zulrah.SquireZulrahConfig;
import gg.normetro.zulrah.domain.Rotation;
import gg.normetro.zulrah.manager.ZulrahTracker;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Client;
import net.runelite.api.NPC;
import net.runelite.api.Player;
import net.runelite.api.events.ChatMessage;
import net.runelite.client.eventbus.Subscribe;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.entities.Players;

@TaskDescriptor(name = "Attacking zulrah", priority = 35, register = true)
public class Attack extends ZulrahTask {
    private static String decryptString(final String input, final String key) {
        try {
            final SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher cipher = Cipher.getInstance("");
            cipher.init(attackConstants[4], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    private int lastEatTick;

    private static int attackConstants[];
    private static String attackStrings[];

    static {
        Attack.initConstants();
        Attack.initStrings();
    }

    private static void initConstants() {
        attackConstants = new int[5];
        attackConstants[0] = 1;
        attackConstants[1] = 0;
        attackConstants[2] = 5072;
        attackConstants[3] = 8;
        attackConstants[4] = 2;
    }

    private static void initStrings() {
        attackStrings = new String[Attack.attackConstants[4]];
        Attack.attackStrings[Attack.attackConstants[1]] = decryptString("", "");
        Attack.attackStrings[Attack.attackConstants[0]] = decodeString("", "");
    }

    private final SquireZulrah plugin;

    @Inject
    protected Attack(SquireZulrah plugin, ZulrahTracker zulrahTracker, Client client, SquireZulrahConfig config) {
        super(zulrahTracker, client, config);


        this.plugin = plugin;
    }

    @Subscribe
    public void onChatMessage(ChatMessage event) {
        if (event.getMessage().contains(Attack.attackStrings[Attack.attackConstants[0]])) {
            lastEatTick = client.getTickCount();
        }
    }

    @Override
    public boolean execute() {
        if (client.getTickCount() - zulrahTracker.getZulrahAppeared() <= Attack.attackConstants[0]) {
            return Attack.attackConstants[1] != 0;
        }

        NPC zulrah = NPCs.getNearest(Attack.attackStrings[Attack.attackConstants[1]]);
        if (zulrah == null || zulrah.getAnimation() == Attack.attackConstants[2] || zulrah.isDead())
            return Attack.attackConstants[1] != 0;

        Player local = Players.getLocal();

        Rotation rotation = zulrahTracker.getCurrentPhase().getRotation();
        if (local.isMoving() && rotation == Rotation.INITIAL)
            return Attack.attackConstants[1] != 0;

        // Stop attacking late in the west Jad phase
        if (rotation == Rotation.JAD_PHASE_W && zulrahTracker.getAttacksInPhase() >= Attack.attackConstants[3])
            return Attack.attackConstants[1] != 0;

        if (local.getInteracting() != null) {
            return Attack.attackConstants[1] != 0;
        }

        // Player has recently eaten food
        if (client.getTickCount() - lastEatTick <= Attack.attackConstants[0]) {
            return Attack.attackConstants[1] != 0;
        }

        // Don't attack while moving in the magma center rotation
        if (local.isMoving() && rotation == Rotation.MAGMA_CENTER_NW) {
            return Attack.attackConstants[1] != 0;
        }

        zulrah.interact(Attack.attackConstants[0]);
        sleep(Attack.attackConstants[0]);
        return Attack.attackConstants[0] != 0;
    }

    private static String decodeString(String s, String k) {
        s = new String(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder sb = new StringBuilder();
        char[] keyArray = k.toCharArray();
        int ki = Attack.attackConstants[1];
        for (char c : s.toCharArray()) {
            sb.append((char) (c ^ keyArray[ki % keyArray.length]));
            ki++;
        }

        return String.valueOf(sb);
    }
}
