package com.elnero.tx3.java.api.discovery;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * A machine returned with the discovery assets. Nothing reads its keys, so all of them are
 * skipped and it is written as an empty object.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class MachineDefinition {
}
