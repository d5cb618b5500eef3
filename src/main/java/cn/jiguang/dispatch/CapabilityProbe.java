package cn.jiguang.dispatch;

import com.valdevan.games.free.merge.building.android.StringFog;

import cn.jiguang.logging.Logger2;

/**
 * Checks once which optional classes can be loaded and caches the results.
 */
public final class CapabilityProbe {

    private static volatile CapabilityProbe instance;
    private static final Object instanceLock = new Object();

    private boolean primaryAvailable = false;
    private boolean secondaryAvailable = false;
    private boolean tertiaryAvailable = false;
    private boolean quaternaryAvailable = false;
    private boolean quinaryAvailable = false;
    private boolean senaryAvailable = false;
    private boolean septenaryAvailable = false;
    private boolean octonaryAvailable = false;

    private CapabilityProbe() {
        this.primaryAvailable = probePrimary();
        this.secondaryAvailable = probeSecondary();
        this.tertiaryAvailable = probeTertiary();
        this.quaternaryAvailable = probeQuaternary();
        this.quinaryAvailable = probeQuinary();
        this.senaryAvailable = probeSenary();
        this.septenaryAvailable = probeSeptenary();
        this.octonaryAvailable = probeOctonary();
    }

    /**
     * Gets instance.
     *
     * @return the instance
     */
    public static CapabilityProbe getInstance() {
        if (instance == null) {
            synchronized (instanceLock) {
                if (instance == null) {
                    instance = new CapabilityProbe();
                }
            }
        }
        return instance;
    }

    /**
     * Checks whether the first probed class can be loaded.
     *
     * @return boolean
     */
    private static boolean probePrimary() {
        boolean available;
        try {

            Class.forName(StringFog.decrypt(""));
            available = true;
        } catch (ClassNotFoundException e) {
            available = false;
            Logger2.verbose(StringFog.decrypt(""), StringFog.decrypt("") + e.getMessage());
        }
        Logger2.verbose(StringFog.decrypt(""), StringFog.decrypt("") + available);
        return available;
    }

    /**
     * Checks whether the second probed class can be loaded.
     *
     * @return boolean
     */
    private static boolean probeSecondary() {
        boolean available;
        try {
            Class.forName(StringFog.decrypt(""));
            available = true;
        } catch (ClassNotFoundException e) {
            available = false;
            Logger2.verbose(StringFog.decrypt(""), StringFog.decrypt("") + e.getMessage());
        }

        Logger2.verbose(StringFog.decrypt(""), StringFog.decrypt("") + available);
        return available;
    }

    /**
     * Checks whether the third probed class can be loaded.
     *
     * @return boolean
     */
    private static boolean probeTertiary() {
        boolean available;
        try {
            Class.forName(StringFog.decrypt(""));
            available = true;
        } catch (ClassNotFoundException e) {
            available = false;
            Logger2.verbose(StringFog.decrypt(""), StringFog.decrypt("") + e.getMessage());
        }

        Logger2.verbose(StringFog.decrypt(""), StringFog.decrypt("") + available);
        return available;
    }

    /**
     * Checks whether the fourth probed class can be loaded.
     *
     * @return boolean
     */
    private static boolean probeQuaternary() {
        boolean available;
        try {
            Class.forName(StringFog.decrypt(""));
            available = true;
        } catch (ClassNotFoundException e) {
            available = false;
            Logger2.verbose(StringFog.decrypt(""), StringFog.decrypt("") + e.getMessage());
        }
        Logger2.verbose(StringFog.decrypt(""), StringFog.decrypt("") + available);
        return available;
    }

    /**
     * Checks whether the fifth probed class can be loaded.
     *
     * @return boolean
     */
    private static boolean probeQuinary() {
        boolean available;
        try {
            Class.forName(StringFog.decrypt(""));
            available = true;
        } catch (ClassNotFoundException e) {
            available = false;
            Logger2.verbose(StringFog.decrypt(""), StringFog.decrypt("") + e.getMessage());
        }
        Logger2.verbose(StringFog.decrypt(""), StringFog.decrypt("") + available);
        return available;
    }

    /**
     * Checks whether the seventh probed class can be loaded.
     *
     * @return boolean
     */
    private static boolean probeSeptenary() {
        boolean available;
        try {
            Class.forName(StringFog.decrypt(""));
            available = true;
        } catch (ClassNotFoundException e) {
            available = false;
            Logger2.verbose(StringFog.decrypt(""), StringFog.decrypt("") + e.getMessage());
        }
        Logger2.verbose(StringFog.decrypt(""), StringFog.decrypt("") + available);
        return available;
    }

    /**
     * Checks whether the sixth probed class can be loaded.
     *
     * @return boolean
     */
    private static boolean probeSenary() {
        boolean available;
        try {
            Class.forName(StringFog.decrypt(""));
            available = true;
        } catch (ClassNotFoundException e) {
            available = false;
            Logger2.verbose(StringFog.decrypt(""), StringFog.decrypt("") + e.getMessage());
        }
        Logger2.verbose(StringFog.decrypt(""), StringFog.decrypt("") + available);
        return available;
    }

    /**
     * Checks whether the eighth probed class can be loaded.
     *
     * @return boolean
     */
    private static boolean probeOctonary() {
        boolean available;
        try {
            Class.forName(StringFog.decrypt(""));
            available = true;
        } catch (ClassNotFoundException e) {
            Logger2.verbose(StringFog.decrypt(""), StringFog.decrypt("") + e.getMessage());
            available = false;
        }
        Logger2.verbose(StringFog.decrypt(""), StringFog.decrypt("") + available);
        return available;
    }

    /**
     * Is secondary available boolean.
     *
     * @return the boolean
     */
    public final boolean isSecondaryAvailable() {
        return secondaryAvailable;
    }

    /**
     * Is primary available boolean.
     *
     * @return the boolean
     */
    public final boolean isPrimaryAvailable() {
        return primaryAvailable;
    }

    /**
     * Is any available boolean.
     *
     * @return the boolean
     */
    public final boolean isAnyAvailable() {
        return secondaryAvailable || primaryAvailable;
    }
}
