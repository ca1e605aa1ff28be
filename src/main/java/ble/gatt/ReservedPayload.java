/*
 * Abstract, memberless payload type; GattRequest.getOtherEventPayload always returns null for it.
 */
package ble.gatt;

abstract class ReservedPayload extends BaseRequest {
}
