package com.jalleno.seasons;

/** The waiting cash envelopes were received into the campaign's cash. */
public class CashReceivedEvent {
}
