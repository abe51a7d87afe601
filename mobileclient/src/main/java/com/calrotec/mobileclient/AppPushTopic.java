/*
 * Holds one queued subscription request: its topic, whether to subscribe or unsubscribe, and its
 * expiration value.
 */
package com.calrotec.mobileclient;

class AppPushTopic {
    public String topic;
    public boolean register;
    public long expirationDate;

    public AppPushTopic(String topic, boolean register, long expirationDate){
        this.topic = topic;
        this.register = register;
        this.expirationDate = expirationDate;
    }
}
