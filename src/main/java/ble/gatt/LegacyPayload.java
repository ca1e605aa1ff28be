/*
 * Abstract, memberless payload type; GattRequest.getEventPayload always returns null for it.
 */
package ble.gatt;

abstract class LegacyPayload extends BaseRequest {
}
