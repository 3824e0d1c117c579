package gg.normetro.zulrah.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDescriptor;
import gg.normetro.zulrah.SquireZulrahConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Duration;
import java.time.Instant;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Item;
import net.runelite.api.VarPlayer;
import net.runelite.api.events.VarbitChanged;
import net.runelite.client.eventbus.Subscribe;
import net.unethicalite.api.game.Combat;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.magic.Spell;
import net.unethicalite.api.magic.SpellBook;

@TaskDescriptor(
        name = "Curing venom",
        priority = 100,
        register = true
)
public class CureVenom extends Task {

    // Encoded string table, decoded once when the class loads
    private static String[] strings;

    static {
        initStrings();
    }

    private final SquireZulrahConfig config;

    private Instant antipoisonTimer;
    private final Duration ANTI_TIME = Duration.ofSeconds(14);

    @Inject
    public CureVenom(SquireZulrahConfig config) {
        this.config = config;
    }

    @Subscribe
    public void onVarbitChanged(VarbitChanged event) {
        if (event.getVarpId() == VarPlayer.POISON.getId()) {
            antipoisonTimer = Instant.now();
        }
    }

    @Override
    public boolean run() {
        if (!Combat.isVenomed()) return false;
        if (antipoisonTimer != null && Duration.between(antipoisonTimer, Instant.now()).toSeconds() <= ANTI_TIME.toSeconds()) return false;

        switch (config.cure()) {
            case ANTI_VENOM:
                Item cureItem = Inventory.getFirst(x -> x.getName().startsWith(strings[1]));
                if (cureItem == null) return false;
                cureItem.interact(strings[0]);
                return true;
            case CURE_SELF:
                Spell cureSpell = SpellBook.Lunar.CURE_ME;
                cureSpell.cast();
                cureSpell.cast();
                return true;
            default:
                return false;
        }
    }

    private static void initStrings() {
        strings = new String[2];
        strings[0] = decodeXor("", "");
        strings[1] = decryptDes("", "");
    }

    private static String decryptDes(String strToDecrypt, String secret) {
        try {
            // DES uses the first 8 bytes of the digest as its key
            SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(secret.getBytes(StandardCharsets.UTF_8)), 8), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(strToDecrypt.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static String decodeXor(String strToDecrypt, String secret) {
        StringBuilder output = new StringBuilder();

        String base64 = new String(Base64.getDecoder().decode(strToDecrypt.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);

        char[] secretArr = secret.toCharArray();

        int arrayLoc = 0;

        for (char character : base64.toCharArray()) {
            output.append((char) (character ^ secretArr[arrayLoc % secretArr.length]));
            arrayLoc++;
        }
        return String.valueOf(output);
    }
}
