package gg.normetro.zulrah.tasks.fight;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDescriptor;
import gg.normetro.zulrah.SquireZulrahConfig;
import gg.normetro.zulrah.domain.Rotation;
import gg.normetro.zulrah.manager.ZulrahTracker;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Client;
import net.runelite.api.EquipmentInventorySlot;
import net.runelite.api.Item;
import net.runelite.api.Prayer;
import net.runelite.api.Projectile;
import net.runelite.api.events.ProjectileSpawned;
import net.runelite.api.widgets.Widget;
import net.runelite.client.eventbus.Subscribe;
import net.unethicalite.api.items.Equipment;
import net.unethicalite.api.packets.WidgetPackets;
import net.unethicalite.api.widgets.Prayers;
import net.unethicalite.api.widgets.Widgets;

@TaskDescriptor(name = "Handling prayers", priority = Integer.MAX_VALUE, register = true)
public class PrayerHandler extends ZulrahTask {
    public static final int PROJECTILE_RANGED_ID = 1044;
    public static final int PROJECTILE_MAGE_ID = 1046;
    private static final String[] WEAPON_NAME_PARTS = {
            decrypt("+YAue/ys9l4=", "WvgJq"),
            decrypt("pHdz9HmDmFpgsnfmHJMnPA==", "sxHeK")
    };
    private Prayer jadNext;

    @Inject
    protected PrayerHandler(ZulrahTracker zulrahTracker, Client client, SquireZulrahConfig config) {
        super(zulrahTracker, client, config);
    }

    @Override
    public boolean execute() {
        final boolean jad = getRotation().isJad();
        final Prayer defensivePrayer;
        if (isZero(jad ? 1 : 0)) {
            jadNext = null;
            defensivePrayer = getRotation().getZulrahType().getDefensivePrayer();
        } else if (jadNext == null) {
            defensivePrayer = getRotation().getZulrahType().getDefensivePrayer();
        } else {
            defensivePrayer = jadNext;
        }
        final Item weapon = Equipment.fromSlot(EquipmentInventorySlot.WEAPON);
        final Prayer selectedPrayer = weapon != null && !isNonZero(weapon.getName().toLowerCase().contains(WEAPON_NAME_PARTS[0]) ? 1 : 0) && isZero(weapon.getName().toLowerCase().contains(WEAPON_NAME_PARTS[1]) ? 1 : 0) ? config.magePrayer().getPrayer() : config.rangePrayer().getPrayer();
        final List<Prayer> prayers = new ArrayList<>(List.of(defensivePrayer, selectedPrayer));
        if (isNonZero(flick(prayers, false) ? 1 : 0)) {
            sleep(1);
        }
        flick(prayers, true);
        return true;
    }

    // When on is false, enabled prayers are clicked off and disabled ones are reported; when on is true, every prayer is clicked.
    private boolean flick(final List<Prayer> prayers, final boolean on) {
        boolean found = false;
        for (final Prayer prayer : prayers) {
            if (isSameObject(prayer, Prayer.PROTECT_ITEM)) {
                continue;
            }
            else if (isZero(Prayers.isEnabled(prayer) ? 1 : 0) && !isNonZero(on ? 1 : 0)) {
                if (isZero(Prayers.isEnabled(prayer) ? 1 : 0)) {
                    found = true;
                }
            }
            else {
                final Widget prayerWidget = Widgets.get(prayer.getWidgetInfo());
                if (prayerWidget == null) {
                    continue;
                }
                WidgetPackets.widgetFirstOption(prayerWidget);
            }
        }
        return found;
    }

    @Subscribe
    public void onProjectileSpawned(final ProjectileSpawned event) {
        if (isZero(this.client.isInInstancedRegion() ? 1 : 0)) {
            return;
        }
        final Rotation rotation = this.getRotation();
        if (rotation == null) {
            return;
        }
        if (isZero(rotation.isJad() ? 1 : 0)) {
            return;
        }
        final Projectile projectile = event.getProjectile();
        if (intsEqual(projectile.getId(), PROJECTILE_RANGED_ID)) {
            this.jadNext = Prayer.PROTECT_FROM_MAGIC;
        }
        else if (intsEqual(projectile.getId(), PROJECTILE_MAGE_ID)) {
            this.jadNext = Prayer.PROTECT_FROM_MISSILES;
        }
    }

    // DES-decrypts a Base64 string with a key derived from the MD5 of the given password.
    private static String decrypt(final String encrypted, final String password) {
        try {
            final SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("MD5")
                    .digest(password.getBytes(StandardCharsets.UTF_8)), 8), "DES");
            final Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, key);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static boolean isNonZero(final int n) {
        return n != 0;
    }

    private static boolean intsEqual(final int n, final int n2) {
        return n == n2;
    }

    private static boolean isZero(final int n) {
        return n == 0;
    }

    private static boolean isSameObject(final Object o, final Object o2) {
        return o == o2;
    }
}
