package gg.normetro.zulrah;

import com.google.inject.Inject;
import com.google.inject.Provides;

import gg.normetro.api.InventorySetup;
import gg.normetro.client.plugins.SquirePlugin;
import gg.normetro.zulrah.domain.BankTeleportItem;
import gg.normetro.zulrah.domain.DeathState;
import gg.normetro.zulrah.domain.FairyItem;
import gg.normetro.zulrah.domain.Potion;
import gg.normetro.zulrah.domain.VenomCure;
import gg.normetro.zulrah.domain.ZulrahTransport;
import gg.normetro.zulrah.manager.GearManager;
import gg.normetro.zulrah.manager.ZulrahTracker;
import gg.normetro.zulrah.overlay.RotationOverlay;
import gg.normetro.zulrah.overlay.ZulrahInfoBox;
import gg.normetro.zulrah.overlay.ZulrahOverlay;
import gg.normetro.zulrah.tasks.CureVenom;
import gg.normetro.zulrah.tasks.EquipRecoil;
import gg.normetro.zulrah.tasks.PressContinue;
import gg.normetro.zulrah.tasks.TurnOnRun;
import gg.normetro.zulrah.tasks.bank.BankingLogic;
import gg.normetro.zulrah.tasks.bank.EnterPortal;
import gg.normetro.zulrah.tasks.bank.GoToBank;
import gg.normetro.zulrah.tasks.bank.HandleHouse;
import gg.normetro.zulrah.tasks.bank.OpenBank;
import gg.normetro.zulrah.tasks.bank.PrepareTransport;
import gg.normetro.zulrah.tasks.death.CollectItems;
import gg.normetro.zulrah.tasks.death.DeathGoBank;
import gg.normetro.zulrah.tasks.death.DeathGoZulrah;
import gg.normetro.zulrah.tasks.death.DeathOpenBank;
import gg.normetro.zulrah.tasks.death.DetectDeath;
import gg.normetro.zulrah.tasks.death.EquipGear;
import gg.normetro.zulrah.tasks.death.WithdrawTeleport;
import gg.normetro.zulrah.tasks.fight.Attack;
import gg.normetro.zulrah.tasks.fight.DodgeMelee;
import gg.normetro.zulrah.tasks.fight.DrinkPotionsFighting;
import gg.normetro.zulrah.tasks.fight.Eat;
import gg.normetro.zulrah.tasks.fight.EatForSpace;
import gg.normetro.zulrah.tasks.fight.EnableSpecial;
import gg.normetro.zulrah.tasks.fight.Move;
import gg.normetro.zulrah.tasks.fight.PanicTP;
import gg.normetro.zulrah.tasks.fight.PrayerHandler;
import gg.normetro.zulrah.tasks.fight.SwapGear;
import gg.normetro.zulrah.tasks.loot.DisablePrayers;
import gg.normetro.zulrah.tasks.loot.LootItems;
import gg.normetro.zulrah.tasks.loot.ReturnZulandra;
import gg.normetro.zulrah.tasks.loot.TeleportOut;
import gg.normetro.zulrah.tasks.outside.BoardBoat;
import gg.normetro.zulrah.tasks.outside.DrinkPotions;
import gg.normetro.zulrah.tasks.outside.EquipMageGear;
import gg.normetro.zulrah.tasks.outside.UseImbuedHeart;
import gg.normetro.zulrah.tasks.traverse.TeleportScroll;
import gg.normetro.zulrah.tasks.traverse.TeleportToZulandra;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.stream.Collectors;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.ChatMessageType;
import net.runelite.api.events.ChatMessage;
import net.runelite.client.config.ConfigManager;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.eventbus.Subscribe;
import net.runelite.client.plugins.PluginDescriptor;
import net.runelite.client.ui.overlay.OverlayManager;
import net.unethicalite.api.game.Vars;

@PluginDescriptor(name = "Squire Zulrah", description = "Zulrah killing plugin", tags = {"zulrah", "helper", "squire"}, enabledByDefault = false)
public class SquireZulrah extends SquirePlugin {
    @Inject
    private ZulrahInfoBox infoBox;
    private static String[] strings;
    private DeathState deathState = DeathState.DONE;
    @Inject
    private EventBus eventBus;
    private static int[] constants;
    @Inject
    private OverlayManager overlayManager;
    @Inject
    private SquireZulrahConfig config;
    @Inject
    private ZulrahOverlay overlay;
    @Inject
    private ZulrahTracker zulrahTracker;
    @Inject
    private RotationOverlay rotationOverlay;
    private int deaths;
    @Inject
    private GearManager gearManager;

    static {
        SquireZulrah.initConstants();
        SquireZulrah.initStrings();
    }

    // Base64-decodes the input and XORs it with the repeating key
    private static String decryptXor(String encoded,
            String key) {
        encoded = new String(Base64.getDecoder()
                .decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder result = new StringBuilder();
        final char[] keyChars = key.toCharArray();
        int keyIndex = constants[1];
        final char[] array;
        final char[] cs = array = encoded.toCharArray();
        final int length = array.length;
        for (int i = constants[1]; isLessThan(i, length); ++i) {
            final char c = cs[i];
            result.append((char) (c
                    ^ keyChars[keyIndex
                    % keyChars.length]));
            "".length();
            ++keyIndex;
            "".length();
            if (((0x7B ^ 0x76) & ~(0x34 ^ 0x39)) != 0x0) {
                return null;
            }
        }
        return String.valueOf(result);
    }

    protected void onStart() {
        this.zulrahTracker.init();
        this.eventBus.register(this.zulrahTracker);
        this.overlayManager.add(this.infoBox);
        "".length();
        this.overlayManager.add(this.rotationOverlay);
        "".length();
        this.overlayManager.add(this.overlay);
        "".length();
    }

    private static boolean isNotEqual(final int first, final int second) {
        return first != second;
    }

    public int getDeaths() {
        return this.deaths;
    }

    private static boolean isNonZero(final int value) {
        return value != 0;
    }

    private static void initStrings() {
        strings = new String[constants[5]];
        SquireZulrah.strings[constants[1]] = decryptDes("", "");
        SquireZulrah.strings[constants[2]] = decryptDes("", "");
        SquireZulrah.strings[constants[3]] = decryptDes("", "");
        SquireZulrah.strings[constants[4]] = decryptXor("", "");
    }

    private static boolean isNotSame(final Object first, final Object second) {
        return first != second;
    }

    protected void onStop() {
        this.eventBus.unregister(this.zulrahTracker);
        this.overlayManager.remove(this.infoBox);
        "".length();
        this.overlayManager.remove(this.overlay);
        "".length();
        this.overlayManager.remove(this.rotationOverlay);
        "".length();
    }

    // Decrypts a Base64 DES payload with a key derived from the digest of the given key
    private static String decryptDes(String encrypted,
            String key) {
        try {
            final SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), constants[9]), "DES");
            final Cipher cipher = Cipher.getInstance("DES");
            cipher.init(constants[3], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Subscribe
    public void onChatMessage(final ChatMessage chatMessage) {
        if (isNotSame(chatMessage.getType(), ChatMessageType.GAMEMESSAGE)) {
            return;
        }
        final String message = chatMessage.getMessage();
        if (isZero(message.equals(SquireZulrah.strings[constants[3]]) ? 1 : 0)) {
            return;
        }
        this.deathState = DeathState.BANKING;
        this.deaths += constants[2];
    }

    private static boolean isPositive(final int value) {
        return value > 0;
    }

    public InventorySetup inventory() {
        final InventorySetup setup = new InventorySetup();
        final int[] mageGear = this.gearManager.getMagicGear();
        final int[] rangeGear = this.gearManager.getRangedGear();
        final List<Integer> mageIDs = Arrays.stream(mageGear).boxed()
                .collect(Collectors.toList());
        if (isZero(Arrays.equals(mageGear, rangeGear) ? 1 : 0)) {
            for (final int rangeID : rangeGear) {
                if (isEqual(rangeID, constants[38])) {
                    "".length();
                    if (" ".length() <= 0) {
                        return null;
                    }
                    continue;
                } else {
                    if (isZero(mageIDs.contains(rangeID) ? 1 : 0)) {
                        setup.add(rangeID, constants[2]);
                        "".length();
                    }
                }
            }
        }
        if (isSame(this.config.transport(), ZulrahTransport.FAIRY_RING)) {
            if (isNotPositive(Vars.getBit(constants[39]))) {
                setup.add(item -> !(isNotEqual(item.getId(), constants[48])
                        && !isEqual(item.getId(), constants[49])), constants[2], SquireZulrah.strings[constants[1]]);
                "".length();
            }
            if (!isSame(this.config.fairyItem(), FairyItem.CONS_CAPE) || isNotSame(this.config.bankTeleportItem(), BankTeleportItem.CONSTRUCTION_CAPE)) {
                setup.add(this.config.fairyItem()
                        .getIds(), constants[2], this.config.fairyItem()
                        .toString());
                "".length();
                "".length();
                if (((227 + 142 - 329 + 191 ^ 136 + 31 - 162 + 166)
                        & (44 + 166 - -3 + 19 ^ 93 + 115 - 56 + 12 ^ -" ".length())) != 0x0) {
                    return null;
                }
            }
        } else if (isSame(this.config.transport(), ZulrahTransport.ZUL_ANDRA_TELEPORT)) {
            setup.add(constants[40], constants[2]);
            "".length();
            "".length();
            if (-" ".length() > "   ".length()) {
                return null;
            }
        } else if (isSame(this.config.transport(), ZulrahTransport.CHARTER_SHIP)) {
            setup.add(constants[41], constants[42]);
            "".length();
            setup.add(constants[43], constants[3]);
            "".length();
        }
        if (isNotSame(this.config.cure(), VenomCure.IGNORE)) {
            setup.add(item -> this.config.cure()
                    .getItems()
                    .contains(item.getId()), constants[2], this.config.cure()
                    .toString());
            "".length();
        }
        if (isNotSame(this.config.rangePotion(), Potion.NONE)) {
            setup.add(item -> item.getName()
                    .startsWith(this.config.rangePotion()
                            .getName()), constants[2], this.config.rangePotion()
                    .getName());
            "".length();
        }
        if (isNonZero(this.config.ringOfRecoil() ? 1 : 0)) {
            setup.add(constants[44], constants[2]);
            "".length();
        }
        if (isNonZero(this.config.runePouch() ? 1 : 0)) {
            setup.add(item -> item.getName()
                    .toLowerCase()
                    .contains(SquireZulrah.strings[constants[4]]), constants[2], SquireZulrah.strings[constants[2]]);
            "".length();
        }
        if (isNotSame(this.config.magePotion(), Potion.NONE)) {
            setup.add(item -> item.getName()
                    .startsWith(this.config.magePotion()
                            .getName()), constants[2], this.config.magePotion()
                    .getName());
            "".length();
        }
        if (isNonZero(this.config.imbuedHeart() ? 1 : 0)) {
            setup.add(item -> !(isNotEqual(item.getId(), constants[46])
                    && !isEqual(item.getId(), constants[47])),
                    constants[2]);
            "".length();
        }
        setup.add(item -> item.getName()
                .startsWith(this.config.bankTeleportItem()
                        .getName()), constants[2]);
        "".length();
        if (isPositive(this.config.karambwans())) {
            setup.add(constants[45], this.config.karambwans());
            "".length();
        }
        setup.add(this.config.food()
                .getItemID(), this.config.foodAmount());
        "".length();
        return setup;
    }

    public DeathState getDeathState() {
        return this.deathState;
    }

    private static boolean isZero(final int value) {
        return value == 0;
    }

    private static boolean isSame(final Object first, final Object second) {
        return first == second;
    }

    private static boolean isEqual(final int first, final int second) {
        return first == second;
    }

    private static boolean isLessThan(final int first, final int second) {
        return first < second;
    }

    @Provides
    SquireZulrahConfig provideConfig(final ConfigManager configManager) {
        return configManager.getConfig(SquireZulrahConfig.class);
    }

    private static void initConstants() {
        constants = new int[50];
        constants[0] = 0xB9 ^ 0x9C;
        constants[1] = (28 + 154 - 139 + 210 ^ 47 + 150 - 96 + 61) & (0x67 ^ 0x4E ^ (0x27 ^ 0x51) ^ -" ".length());
        constants[2] = " ".length();
        constants[3] = "  ".length();
        constants[4] = "   ".length();
        constants[5] = 0x77 ^ 0x73;
        constants[6] = 0x73 ^ 0x42 ^ (0x47 ^ 0x73);
        constants[7] = 0x15 ^ 0x13;
        constants[8] = 0x7F ^ 0x33 ^ (0x2E ^ 0x65);
        constants[9] = 0 ^ 8;
        constants[10] = 0x45 ^ 0x4C;
        constants[11] = 0x7A ^ 0x70;
        constants[12] = 50 + 129 - 149 + 156 ^ 64 + 156 - 78 + 35;
        constants[13] = 0x70 ^ 0x7C;
        constants[14] = 0x19 ^ 0x44 ^ (0x91 ^ 0xC1);
        constants[15] = 0x5D ^ 0x53;
        constants[16] = 6 ^ 0x4A ^ (0xC5 ^ 0x86);
        constants[17] = 0x18 ^ 0x37 ^ (0xF9 ^ 0xC6);
        constants[18] = 59 + 21 - -24 + 23 ^ (0x37 ^ 0x59);
        constants[19] = 0x5E ^ 0x4C;
        constants[20] = 5 ^ 0x16;
        constants[21] = 0x67 ^ 0x73;
        constants[22] = 0xC5 ^ 0xB7 ^ (0xEB ^ 0x8C);
        constants[23] = 0xBB ^ 0xAD;
        constants[24] = 0x4F ^ 0x58;
        constants[25] = 87 + 198 - 147 + 79 ^ 51 + 145 - 65 + 62;
        constants[26] = 0x41 ^ 0x58;
        constants[27] = 0x1B ^ 1;
        constants[28] = 86 + 201 - 71 + 7 ^ 94 + 97 - 145 + 150;
        constants[29] = 0x48 ^ 0x54;
        constants[30] = 132 + 190 - 306 + 206 ^ 49 + 9 - -116 + 21;
        constants[31] = 2 ^ 0x1C;
        constants[32] = 0x98 ^ 0x87;
        constants[33] = 0x2D ^ 0x79 ^ (0xC9 ^ 0xBD);
        constants[34] = 0x12 ^ 0x33;
        constants[35] = 5 + 1 - -22 + 99 ^ (0x7E ^ 0x23);
        constants[36] = 0xF3 ^ 0x81 ^ (0x7B ^ 0x2A);
        constants[37] = 0xE5 ^ 0xC1;
        constants[38] = -" ".length();
        constants[39] = ~0x449 & 0x15DB;
        constants[40] = -(~0xAE8 & 0x4AED) & (~0xC01 & 0x7E8F);
        constants[41] = ~0x5800 & 0x5BE3;
        constants[42] = -(~0x40 & 0x6061) & (~0x50 & 0x73F8);
        constants[43] = -(~0xE48 & 0x4EF9) & (~0x2000 & 0x7FFD);
        constants[44] = ~0x1409 & 0x1DFF;
        constants[45] = ~0x3321 & 0x3F69;
        constants[46] = ~0xE00 & 0x5EF4;
        constants[47] = ~0x406 & 0x6FFF;
        constants[48] = -(~0xA48 & 0x7E7C) & (~0x808 & 0x7F3F);
        constants[49] = ~0x1802 & 0x3B7E;
    }

    public void setDeathState(final DeathState deathState) {
        this.deathState = deathState;
    }

    private static boolean isNotPositive(final int value) {
        return value <= 0;
    }

    protected Class<?>[] tasks() {
        return new Class[]{PressContinue.class, CureVenom.class, EquipRecoil.class, Move.class, PrayerHandler.class, Attack.class, DodgeMelee.class, Eat.class, DrinkPotionsFighting.class, SwapGear.class, EnableSpecial.class, EatForSpace.class, DisablePrayers.class, LootItems.class, TeleportOut.class, ReturnZulandra.class, BoardBoat.class, DrinkPotions.class, EquipMageGear.class, UseImbuedHeart.class, BankingLogic.class, OpenBank.class, PrepareTransport.class, EnterPortal.class, GoToBank.class, HandleHouse.class, DeathGoBank.class, DeathOpenBank.class, CollectItems.class, WithdrawTeleport.class, DeathGoZulrah.class, EquipGear.class, TeleportScroll.class, TeleportToZulandra.class, PanicTP.class, TurnOnRun.class, DetectDeath.class};
    }
}
