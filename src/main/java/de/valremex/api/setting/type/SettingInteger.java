/*
 * Stores an int under one config path with a registered default; set writes and saves, and the
 * four arithmetic helpers each compute from get and pass the result to set, so every call saves
 * the config once.
 */
package de.valremex.api.setting.type;

import de.valremex.api.setting.Setting;
import de.valremex.api.setting.SettingManager;
import de.valremex.api.setting.SettingType;

import org.apache.commons.lang.Validate;

public final class SettingInteger extends Setting<Integer> {

    public SettingInteger(final SettingManager settingManager, final String name, final String path,
                          final Integer defaultInteger) {
        super(settingManager, //
                name, //
                path, //
                SettingType.INTEGER, //
                defaultInteger);

        this.getConfig().addDefault(this.getPath(), this.getDefault());
    }

    @Override
    public Integer get() {
        try {
            return this.getConfig().getInt(this.getPath());
        } catch (final Exception ex) {
            ex.printStackTrace();
        }
        return this.getDefault();
    }

    @Override
    public void set(final Integer value) {
        Validate.notNull(value);

        this.getConfig().set(this.getPath(), value);
        this.saveConfig();
    }

    public void add(final Integer value) {
        Validate.notNull(value);

        // Int arithmetic wraps on overflow, so Integer.MAX_VALUE plus 1 stores Integer.MIN_VALUE.
        this.set(this.get() + value);
    }

    public void remove(final Integer value) {
        Validate.notNull(value);

        this.set(this.get() - value);
    }

    public void multiply(final Integer value) {
        Validate.notNull(value);

        this.set(this.get() * value);
    }

    public void divide(final Integer value) {
        Validate.notNull(value);

        // Integer division truncates toward zero, so 7 divided by 2 stores 3 and -7 by 2 stores
        // -3; a zero divisor throws ArithmeticException before anything is written.
        this.set(this.get() / value);
    }
}
