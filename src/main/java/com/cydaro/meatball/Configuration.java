/*
 * Lazily loaded singleton of user settings persisted through JsonStore. get() loads from JSON once
 * and keeps that instance. When nothing loads, it falls back to defaults: sounds on and no
 * campaign id. store() writes the same instance back.
 */
package com.cydaro.meatball;

import com.badlogic.gdx.Gdx;

public class Configuration extends JsonStore<Configuration> {

    private static Configuration instance;

    private String campaignId;
    private Boolean sounds = true;

    public static Configuration get() {
        if(instance == null) {
            instance = loadJson(Configuration.class);
            if(instance == null) {
                instance = new Configuration();
            }
        }

        // Logs on every call, not only on the first load.
        Gdx.app.log("Configuration get", instance.toString());

        return instance;
    }

    /**
     * Call get() first, since get() is the only place that assigns instance.
     */
    public static void store() {
        Gdx.app.log("Configuration store", instance.toString());

        saveJson(Configuration.class, instance);
    }

    public Boolean isSounds() {
        return sounds;
    }

    public void setSounds(Boolean sounds) {
        this.sounds = sounds;
    }

    public String getCampaignId() {
        return campaignId;
    }

    public void setCampaignId(String campaignId) {
        this.campaignId = campaignId;
    }

    @Override
    public String toString() {
        return "Configuration{" +
                "sounds=" + sounds +
                ", campaignId='" + campaignId + '\'' +
                '}';
    }
}
