/*
 * Maps numeric error codes to named constants and back. Each constant keeps its code in a private
 * int, set by the constructor and read through value(). getZIMErrorCode does the reverse by
 * comparing the given int against the constants one by one. An int that matches no constant comes
 * back as FAILED rather than null. Apart from SUCCESS (0) and FAILED (1), the codes are grouped by
 * feature in blocks above 0x5B8D80, which is 6,000,000 in decimal, so a logged decimal value such
 * as 6000101 is NETWORK_COMMON_ERROR.
 */
package im.zego.zim.enums;

/**
 * Error code
 */
public enum ZIMErrorCode {

    /**
     * SUCCESS (0) and FAILED (1) are the only codes outside the 6,000,000-based blocks, and
     * getZIMErrorCode tests them first, so a lookup of 0 or 1 ends after one or two comparisons.
     */
    SUCCESS(0x0),
    /**
     * Besides meaning code 1, FAILED is what getZIMErrorCode returns for any int it cannot match,
     * for example 2 or -1, so a FAILED result does not prove the raw code was 1.
     */
    FAILED(0x1),

    /**
     * SDK
     */
    //General error codes returned by caller SDK
    PARAM_INVALID(0x5B8D81),
    /**
     * The SDK block is contiguous, one step apart, from PARAM_INVALID at 0x5B8D81 (6,000,001)
     * through UNSUPPORTED_REQUEST at 0x5B8D8D (6,000,013).
     */
    NO_INIT(0x5B8D82),
    INVALID_APPID(0x5B8D83),
    TRIGGER_SDK_FREQUENCY_LIMIT(0x5B8D84),

    //Server frequency limits when the caller SDK requests a call
    TRIGGER_SERVER_FREQUENCY_LIMIT(0x5B8D85),

    //Error code for caller to request switch server
    SWITCH_SERVER_ERROR(0x5B8D86),

    //Caller server error
    IM_SERVER_ERROR(0x5B8D87),
    /**
     * DATABASE_ERROR (6,000,008) is a different value from GROUP_DATABASE_ERROR and from the four
     * codes in the later database block (6,000,701 to 6,000,704), so a lookup never confuses them.
     */
    DATABASE_ERROR(0x5B8D88),
    IM_SERVER_DISCONNECT(0x5B8D89),
    UPLOAD_LOG_FAILED(0x5B8D8A),
    USER_NOT_EXIST(0x5B8D8B),
    USER_INFO_QUERIED_LIMIT(0x5B8D8C),
    UNSUPPORTED_REQUEST(0x5B8D8D),

    /**
     * Network module errorCode
     */
    //Caller network module error
    NETWORK_COMMON_ERROR(0x5B8DE5),
    /**
     * The network and token block starts at 0x5B8DE5 (6,000,101) and ends at USER_IS_NOT_LOGGED,
     * 0x5B8DF9 (6,000,121).
     */
    NETWORK_SERVER_ERROR(0x5B8DE6),
    TOKEN_INVALID(0x5B8DE7),
    NETWORK_ERROR(0x5B8DE8),
    /**
     * TOKEN_EXPIRED skips 0x5B8DE9, and other unassigned gaps exist, such as 0x5B8EB1
     * and 0x5B8EE2 to 0x5B8EE4. A code cannot be derived from a constant's position, so always
     * read it through value().
     */
    TOKEN_EXPIRED(0x5B8DEA),
    TOKEN_VERSION_ERROR(0x5B8DEB),
    TOKEN_TIME_IS_TOO_SHORT(0x5B8DEC),
    USER_HAS_ALREADY_LOGGED(0x5B8DEF),
    /**
     * USER_IS_NOT_LOGGED jumps from 0x5B8DEF (6,000,111) to 0x5B8DF9 (6,000,121), so 0x5B8DF0
     * through 0x5B8DF8 have no constant and map to FAILED.
     */
    USER_IS_NOT_LOGGED(0x5B8DF9),


    /**
     * Message
     */
    //Caller message error
    MESSAGE_COMMON_ERROR(0x5B8E49),
    /**
     * Message codes run from 0x5B8E49 (6,000,201) to 0x5B8E4C (6,000,204). The read-receipt and
     * revoke codes declared at the end of the enum take 6,000,277 to 6,000,279 instead.
     */
    MESSAGE_SERVER_ERROR(0x5B8E4A),
    SEND_MESSAGE_FAILED(0x5B8E4B),
    TARGET_DOES_NOT_EXIST(0x5B8E4C),

    /**
     * File
     */
    //Caller error
    FILE_ERROR(0x5B8E52),
    /**
     * File codes are contiguous from FILE_ERROR at 0x5B8E52 (6,000,210) to FILE_PERMISSION_DENIED
     * at 0x5B8E58 (6,000,216).
     */
    FILE_NOT_EXIST(0x5B8E53),
    FILE_SERVER_ERROR(0x5B8E54),
    FILE_TYPE_UNSUPPORTED(0x5B8E55),
    FILE_SIZE_INVALID(0x5B8E56),
    FILE_DURATION_INVALID(0x5B8E57),
    FILE_PERMISSION_DENIED(0x5B8E58),

    /**
     * Audit
     */
    //Caller audit error
    AUDIT_REJECTED(0x5B8E5D), //Auditing failed
    /**
     * The two audit codes are 0x5B8E5D (6,000,221) and 0x5B8E5E (6,000,222), adjacent to each
     * other.
     */
    AUDIT_FAILED(0x5B8E5E), //The audit service returns an error

    /**
     * Call
     */
    //Caller Call error
    CALL_ERROR(0x5B8E8E),
    /**
     * Call codes are contiguous from 0x5B8E8E (6,000,270) to CALL_DOES_NOT_EXIST at 0x5B8E94
     * (6,000,276).
     */
    CANCEL_CALL_ERROR(0x5B8E8F),
    CALL_SERVER_ERROR(0x5B8E90),
    NOT_INVITOR(0x5B8E91),
    NOT_INVITEE(0x5B8E92),
    CALL_ALREADY_EXISTS(0x5B8E93),
    /**
     * The next numeric value, 0x5B8E95, belongs to RECEIPT_READ_ERROR, which is declared last in
     * the enum. So ordinal() and compareTo() follow declaration order, not code order; sort by
     * value() when numeric order matters.
     */
    CALL_DOES_NOT_EXIST(0x5B8E94),

    /**
     * Room
     */
    //The caller room is common error
    ROOM_COMMON_ERROR(0x5B8EAD),

    //The caller room server error
    ROOM_SERVER_ERROR(0x5B8EAE),
    CREATE_ROOM_ERROR(0x5B8EAF),
    JOIN_ROOM_ERROR(0x5B8EB0),
    LEAVE_ROOM_ERROR(0x5B8EB2),

    /**
     * Room membership and room-limit codes form a second room run, from 0x5B8EC0 (6,000,320) to
     * 0x5B8EC5 (6,000,325), separate from the 6,000,301 to 6,000,306 run above.
     */
    USER_IS_ALREADY_IN_THE_ROOM(0x5B8EC0),
    USER_IS_NOT_IN_THE_ROOM(0x5B8EC1),
    ROOM_DOES_NOT_EXIST(0x5B8EC2),
    THE_ROOM_ALREADY_EXISTS(0x5B8EC3),
    THE_NUMBER_OF_EXISTING_ROOMS_HAS_REACHED_LIMIT(0x5B8EC4),
    THE_NUMBER_OF_JOINED_ROOMS_HAS_REACHED_LIMIT(0x5B8EC5),

    //The caller room attribute is common error
    ROOM_ATTRIBUTES_COMMON_ERROR(0x5B8ECA),
    /**
     * Room attribute codes run without gaps from 0x5B8ECA (6,000,330) to 0x5B8ED1 (6,000,337).
     */
    ROOM_ATTRIBUTES_OPERATION_FAILED_COMPLETELY(0x5B8ECB),
    ROOM_ATTRIBUTES_OPERATION_FAILED_PARTLY(0x5B8ECC),
    ROOM_ATTRIBUTES_QUERY_FAILED(0x5B8ECD),
    THE_NUMBER_OF_ROOM_ATTRIBUTES_EXCEEDS_LIMIT(0x5B8ECE),
    THE_LENGTH_OF_ROOM_ATTRIBUTE_KEY_EXCEEDS_LIMIT(0x5B8ECF),
    THE_LENGTH_OF_ROOM_ATTRIBUTE_VALUE_EXCEEDS_LIMIT(0x5B8ED0),
    THE_TOTAL_LENGTH_OF_ROOM_ATTRIBUTES_VALUE_EXCEEDS_LIMIT(0x5B8ED1),


    //The caller room member attribute is common error
    ROOM_MEMBER_ATTRIBUTES_COMMON_ERROR(0x5B8EDE),
    /**
     * Room member attribute codes continue from 0x5B8EDE (6,000,350) to 0x5B8EE1 (6,000,353).
     */
    THE_TOTAL_LENGTH_OF_ROOM_MEMBER_ATTRIBUTES_EXCEEDS_LIMIT(0x5B8EDF),
    THE_LENGTH_OF_ROOM_MEMBER_ATTRIBUTES_KEY_EXCEEDS_LIMIT(0x5B8EE0),
    THE_LENGTH_OF_ROOM_MEMBER_ATTRIBUTES_VALUE_EXCEEDS_LIMIT(0x5B8EE1),
    THE_MEMBER_NUMBER_OF_ROOM_MEMBER_ATTRIBUTES_EXCEEDS_LIMIT(0x5B8EE5),

    //The caller push ID is invalid
    PUSH_ID_INVALID(0x5B8F11),


    //The caller group is common error
    GROUP_COMMON_ERROR(0x5B8F75),
    //The caller group server error
    GROUP_SERVER_ERROR(0x5B8F76),
    //Responses to all requests of group, including CreateGroup, DismissGroup, JoinGroup, etc
    CREATE_GROUP_ERROR(0x5B8F77),
    /**
     * The group block starts at 0x5B8F75 (6,000,501). The operation codes from CREATE_GROUP_ERROR
     * through QUERY_GROUP_MEMBER_LIST_ERROR are contiguous up to 0x5B8F85 (6,000,517).
     */
    DISMISS_GROUP_ERROR(0x5B8F78),
    JOIN_GROUP_ERROR(0x5B8F79),
    LEAVE_GROUP_ERROR(0x5B8F7A),
    KICK_OUT_GROUP_MEMBER_ERROR(0x5B8F7B),
    INVITE_USER_INTO_GROUP_ERROR(0x5B8F7C),
    TRANSFER_OWNER_ERROR(0x5B8F7D),
    UPDATE_GROUP_INFO_ERROR(0x5B8F7E),
    QUERY_GROUP_INFO_ERROR(0x5B8F7F),
    GROUP_ATTRIBUTES_OPERATION_FAILED(0x5B8F80),
    /**
     * ATTRIBUTES_QUERY_FAILED is 0x5B8F81 (6,000,513), inside the group block. It is a separate
     * value from ROOM_ATTRIBUTES_QUERY_FAILED at 0x5B8ECD (6,000,333).
     */
    ATTRIBUTES_QUERY_FAILED(0x5B8F81),
    UPDATE_GROUP_MEMBER_INFO_ERROR(0x5B8F82),
    QUERY_GROUP_MEMBER_INFO_ERROR(0x5B8F83),
    QUERY_GROUP_LIST_ERROR(0x5B8F84),
    QUERY_GROUP_MEMBER_LIST_ERROR(0x5B8F85),
    /**
     * Group membership and existence codes restart at 0x5B8F89 (6,000,521) and run to 0x5B8F8E
     * (6,000,526). 0x5B8F86 to 0x5B8F88 are unassigned.
     */
    USER_IS_NOT_IN_THE_GROUP(0x5B8F89),
    MEMBER_IS_ALREADY_IN_THE_GROUP(0x5B8F8A),
    /**
     * DOES_NOT_EXIST holds 0x5B8F8B (6,000,523), within the group membership run, and is the only
     * constant getZIMErrorCode returns for that value.
     */
    DOES_NOT_EXIST(0x5B8F8B),
    GROUP_ALREADY_EXISTS(0x5B8F8C),
    GROUP_MEMBER_HAS_REACHED_LIMIT(0x5B8F8D),
    GROUP_ATTRIBUTE_DOES_NOT_EXIST(0x5B8F8E),
    /**
     * Group attribute limit codes run from 0x5B8F93 (6,000,531) to 0x5B8F96 (6,000,534). The two
     * codes after them jump to 0x5B8F9D and 0x5B8F9E (6,000,541 and 6,000,542).
     */
    THE_NUMBER_OF_GROUP_ATTRIBUTES_EXCEEDS_LIMIT(0x5B8F93),
    THE_LENGTH_OF_GROUP_ATTRIBUTE_KEY_EXCEEDS_LIMIT(0x5B8F94),
    THE_LENGTH_OF_GROUP_ATTRIBUTE_VALUE_EXCEEDS_LIMIT(0x5B8F95),
    THE_TOTAL_LENGTH_OF_GROUP_ATTRIBUTE_VALUE_EXCEEDS_LIMIT(0x5B8F96),
    NO_CORRESPONDING_OPERATION_AUTHORITY(0x5B8F9D),
    GROUP_DATABASE_ERROR(0x5B8F9E),

    /**
     * Conversation
     */
    //The caller conversation is common error
    CONVERSATION_COMMON_ERROR(0x5B8FD9),

    //The caller conversation server error
    CONVERSATION_SERVER_ERROR(0x5B8FDA),

    /**
     * Conversation codes are 0x5B8FD9 to 0x5B8FDB (6,000,601 to 6,000,603). The database block
     * after them starts at 0x5B903D (6,000,701).
     */
    CONVERSATION_DOES_NOT_EXIST(0x5B8FDB),

    /**
     * Database
     */
    //Open database error
    OPEN_DATABASE_ERROR(0x5B903D),

    //Modify database error
    MODIFY_DATABASE_ERROR(0x5B903E),

    //Delete database error
    DELETE_DATABASE_ERROR(0x5B903F),

    //Select database error
    SELETE_DATABASE_ERROR(0x5B9040),

    //Read receipt error
    RECEIPT_READ_ERROR(0x5B8E95),

    //The message exceeds the maximum time to be recalled
    MESSAGE_EXCEEDS_REVOKE_TIME(0x5B8E96),

    //Message has been revoked
    MESSAGE_HAS_BEEN_REVOKED(0x5B8E97);

    /**
     * Error code
     */
    private int value;

    /**
     * Enum constructors are implicitly private, so the literals in the constant list are the only
     * source of codes, and no new instance can be created at runtime.
     */
    ZIMErrorCode(int value) {
        // No other code in the enum assigns this field, so a constant's code is fixed once the
        // enum class is initialised.
        this.value = value;
    }

    /**
     * Get error code
     *
     * @return int Error code
     */
    public int value() {
        // Returns the raw int exactly as declared. For example, TOKEN_EXPIRED gives 0x5B8DEA,
        // which is 6,000,106.
        return this.value;
    }

    /**
     * Gets the ZIMErrorCode enumeration object based on the given error code
     *
     * @param value Error code
     * @return ZIMErrorCode Enumeration objects
     */
    public static ZIMErrorCode getZIMErrorCode(int value) {

        // Finds the result by a linear chain of equality tests, one per constant, returning at the
        // first match. A lookup therefore costs up to one comparison per constant. If two
        // constants ever shared a value, the one tested earlier would shadow the other. A new
        // constant needs its own test added here, or its code will map to FAILED.
        try {
            // Tests follow declaration order rather than numeric order. Because every declared
            // value is distinct, the order affects only speed, not which constant is returned.
            if (SUCCESS.value() == value) {
                return SUCCESS;
            }
            if (FAILED.value() == value) {
                return FAILED;
            }
            if (PARAM_INVALID.value() == value) {
                return PARAM_INVALID;
            }
            if (NO_INIT.value() == value) {
                return NO_INIT;
            }
            if (INVALID_APPID.value() == value) {
                return INVALID_APPID;
            }
            if (TRIGGER_SDK_FREQUENCY_LIMIT.value() == value) {
                return TRIGGER_SDK_FREQUENCY_LIMIT;
            }
            if (TRIGGER_SERVER_FREQUENCY_LIMIT.value() == value) {
                return TRIGGER_SERVER_FREQUENCY_LIMIT;
            }
            if (SWITCH_SERVER_ERROR.value() == value) {
                return SWITCH_SERVER_ERROR;
            }
            if (IM_SERVER_ERROR.value() == value) {
                return IM_SERVER_ERROR;
            }
            if (DATABASE_ERROR.value() == value) {
                return DATABASE_ERROR;
            }
            if (IM_SERVER_DISCONNECT.value() == value) {
                return IM_SERVER_DISCONNECT;
            }
            if (UPLOAD_LOG_FAILED.value() == value) {
                return UPLOAD_LOG_FAILED;
            }
            if (USER_NOT_EXIST.value() == value) {
                return USER_NOT_EXIST;
            }
            if (USER_INFO_QUERIED_LIMIT.value() == value) {
                return USER_INFO_QUERIED_LIMIT;
            }
            if (UNSUPPORTED_REQUEST.value() == value) {
                return UNSUPPORTED_REQUEST;
            }
            if (NETWORK_COMMON_ERROR.value() == value) {
                return NETWORK_COMMON_ERROR;
            }
            if (NETWORK_SERVER_ERROR.value() == value) {
                return NETWORK_SERVER_ERROR;
            }
            if (TOKEN_INVALID.value() == value) {
                return TOKEN_INVALID;
            }
            if (NETWORK_ERROR.value() == value) {
                return NETWORK_ERROR;
            }
            if (TOKEN_EXPIRED.value() == value) {
                return TOKEN_EXPIRED;
            }
            if (TOKEN_VERSION_ERROR.value() == value) {
                return TOKEN_VERSION_ERROR;
            }
            if (TOKEN_TIME_IS_TOO_SHORT.value() == value) {
                return TOKEN_TIME_IS_TOO_SHORT;
            }
            if (USER_HAS_ALREADY_LOGGED.value() == value) {
                return USER_HAS_ALREADY_LOGGED;
            }
            if (USER_IS_NOT_LOGGED.value() == value) {
                return USER_IS_NOT_LOGGED;
            }
            if (MESSAGE_COMMON_ERROR.value() == value) {
                return MESSAGE_COMMON_ERROR;
            }
            if (MESSAGE_SERVER_ERROR.value() == value) {
                return MESSAGE_SERVER_ERROR;
            }
            if (SEND_MESSAGE_FAILED.value() == value) {
                return SEND_MESSAGE_FAILED;
            }
            if (TARGET_DOES_NOT_EXIST.value() == value) {
                return TARGET_DOES_NOT_EXIST;
            }
            if (FILE_ERROR.value() == value) {
                return FILE_ERROR;
            }
            if (FILE_NOT_EXIST.value() == value) {
                return FILE_NOT_EXIST;
            }
            if (FILE_SERVER_ERROR.value() == value) {
                return FILE_SERVER_ERROR;
            }
            if (FILE_TYPE_UNSUPPORTED.value() == value) {
                return FILE_TYPE_UNSUPPORTED;
            }
            if (FILE_SIZE_INVALID.value() == value) {
                return FILE_SIZE_INVALID;
            }
            if (FILE_DURATION_INVALID.value() == value) {
                return FILE_DURATION_INVALID;
            }
            if (FILE_PERMISSION_DENIED.value() == value) {
                return FILE_PERMISSION_DENIED;
            }
            if (AUDIT_REJECTED.value() == value) {
                return AUDIT_REJECTED;
            }
            if (AUDIT_FAILED.value() == value) {
                return AUDIT_FAILED;
            }
            if (CALL_ERROR.value() == value) {
                return CALL_ERROR;
            }
            if (CANCEL_CALL_ERROR.value() == value) {
                return CANCEL_CALL_ERROR;
            }
            if (CALL_SERVER_ERROR.value() == value) {
                return CALL_SERVER_ERROR;
            }
            if (NOT_INVITOR.value() == value) {
                return NOT_INVITOR;
            }
            if (NOT_INVITEE.value() == value) {
                return NOT_INVITEE;
            }
            if (CALL_ALREADY_EXISTS.value() == value) {
                return CALL_ALREADY_EXISTS;
            }
            if (CALL_DOES_NOT_EXIST.value() == value) {
                return CALL_DOES_NOT_EXIST;
            }
            if (ROOM_COMMON_ERROR.value() == value) {
                return ROOM_COMMON_ERROR;
            }
            if (ROOM_SERVER_ERROR.value() == value) {
                return ROOM_SERVER_ERROR;
            }
            if (CREATE_ROOM_ERROR.value() == value) {
                return CREATE_ROOM_ERROR;
            }
            if (JOIN_ROOM_ERROR.value() == value) {
                return JOIN_ROOM_ERROR;
            }
            if (LEAVE_ROOM_ERROR.value() == value) {
                return LEAVE_ROOM_ERROR;
            }
            if (USER_IS_ALREADY_IN_THE_ROOM.value() == value) {
                return USER_IS_ALREADY_IN_THE_ROOM;
            }
            if (USER_IS_NOT_IN_THE_ROOM.value() == value) {
                return USER_IS_NOT_IN_THE_ROOM;
            }
            if (ROOM_DOES_NOT_EXIST.value() == value) {
                return ROOM_DOES_NOT_EXIST;
            }
            if (THE_ROOM_ALREADY_EXISTS.value() == value) {
                return THE_ROOM_ALREADY_EXISTS;
            }
            if (THE_NUMBER_OF_EXISTING_ROOMS_HAS_REACHED_LIMIT.value() == value) {
                return THE_NUMBER_OF_EXISTING_ROOMS_HAS_REACHED_LIMIT;
            }
            if (THE_NUMBER_OF_JOINED_ROOMS_HAS_REACHED_LIMIT.value() == value) {
                return THE_NUMBER_OF_JOINED_ROOMS_HAS_REACHED_LIMIT;
            }
            if (ROOM_ATTRIBUTES_COMMON_ERROR.value() == value) {
                return ROOM_ATTRIBUTES_COMMON_ERROR;
            }
            if (ROOM_ATTRIBUTES_OPERATION_FAILED_COMPLETELY.value() == value) {
                return ROOM_ATTRIBUTES_OPERATION_FAILED_COMPLETELY;
            }
            if (ROOM_ATTRIBUTES_OPERATION_FAILED_PARTLY.value() == value) {
                return ROOM_ATTRIBUTES_OPERATION_FAILED_PARTLY;
            }
            if (ROOM_ATTRIBUTES_QUERY_FAILED.value() == value) {
                return ROOM_ATTRIBUTES_QUERY_FAILED;
            }
            if (THE_NUMBER_OF_ROOM_ATTRIBUTES_EXCEEDS_LIMIT.value() == value) {
                return THE_NUMBER_OF_ROOM_ATTRIBUTES_EXCEEDS_LIMIT;
            }
            if (THE_LENGTH_OF_ROOM_ATTRIBUTE_KEY_EXCEEDS_LIMIT.value() == value) {
                return THE_LENGTH_OF_ROOM_ATTRIBUTE_KEY_EXCEEDS_LIMIT;
            }
            if (THE_LENGTH_OF_ROOM_ATTRIBUTE_VALUE_EXCEEDS_LIMIT.value() == value) {
                return THE_LENGTH_OF_ROOM_ATTRIBUTE_VALUE_EXCEEDS_LIMIT;
            }
            if (THE_TOTAL_LENGTH_OF_ROOM_ATTRIBUTES_VALUE_EXCEEDS_LIMIT.value() == value) {
                return THE_TOTAL_LENGTH_OF_ROOM_ATTRIBUTES_VALUE_EXCEEDS_LIMIT;
            }
            if (ROOM_MEMBER_ATTRIBUTES_COMMON_ERROR.value() == value) {
                return ROOM_MEMBER_ATTRIBUTES_COMMON_ERROR;
            }
            if (THE_TOTAL_LENGTH_OF_ROOM_MEMBER_ATTRIBUTES_EXCEEDS_LIMIT.value() == value) {
                return THE_TOTAL_LENGTH_OF_ROOM_MEMBER_ATTRIBUTES_EXCEEDS_LIMIT;
            }
            if (THE_LENGTH_OF_ROOM_MEMBER_ATTRIBUTES_KEY_EXCEEDS_LIMIT.value() == value) {
                return THE_LENGTH_OF_ROOM_MEMBER_ATTRIBUTES_KEY_EXCEEDS_LIMIT;
            }
            if (THE_LENGTH_OF_ROOM_MEMBER_ATTRIBUTES_VALUE_EXCEEDS_LIMIT.value() == value) {
                return THE_LENGTH_OF_ROOM_MEMBER_ATTRIBUTES_VALUE_EXCEEDS_LIMIT;
            }
            if (THE_MEMBER_NUMBER_OF_ROOM_MEMBER_ATTRIBUTES_EXCEEDS_LIMIT.value() == value) {
                return THE_MEMBER_NUMBER_OF_ROOM_MEMBER_ATTRIBUTES_EXCEEDS_LIMIT;
            }
            if (PUSH_ID_INVALID.value() == value) {
                return PUSH_ID_INVALID;
            }
            if (GROUP_COMMON_ERROR.value() == value) {
                return GROUP_COMMON_ERROR;
            }
            if (GROUP_SERVER_ERROR.value() == value) {
                return GROUP_SERVER_ERROR;
            }
            if (CREATE_GROUP_ERROR.value() == value) {
                return CREATE_GROUP_ERROR;
            }
            if (DISMISS_GROUP_ERROR.value() == value) {
                return DISMISS_GROUP_ERROR;
            }
            if (JOIN_GROUP_ERROR.value() == value) {
                return JOIN_GROUP_ERROR;
            }
            if (LEAVE_GROUP_ERROR.value() == value) {
                return LEAVE_GROUP_ERROR;
            }
            if (KICK_OUT_GROUP_MEMBER_ERROR.value() == value) {
                return KICK_OUT_GROUP_MEMBER_ERROR;
            }
            if (INVITE_USER_INTO_GROUP_ERROR.value() == value) {
                return INVITE_USER_INTO_GROUP_ERROR;
            }
            if (TRANSFER_OWNER_ERROR.value() == value) {
                return TRANSFER_OWNER_ERROR;
            }
            if (UPDATE_GROUP_INFO_ERROR.value() == value) {
                return UPDATE_GROUP_INFO_ERROR;
            }
            if (QUERY_GROUP_INFO_ERROR.value() == value) {
                return QUERY_GROUP_INFO_ERROR;
            }
            if (GROUP_ATTRIBUTES_OPERATION_FAILED.value() == value) {
                return GROUP_ATTRIBUTES_OPERATION_FAILED;
            }
            if (ATTRIBUTES_QUERY_FAILED.value() == value) {
                return ATTRIBUTES_QUERY_FAILED;
            }
            if (UPDATE_GROUP_MEMBER_INFO_ERROR.value() == value) {
                return UPDATE_GROUP_MEMBER_INFO_ERROR;
            }
            if (QUERY_GROUP_MEMBER_INFO_ERROR.value() == value) {
                return QUERY_GROUP_MEMBER_INFO_ERROR;
            }
            if (QUERY_GROUP_LIST_ERROR.value() == value) {
                return QUERY_GROUP_LIST_ERROR;
            }
            if (QUERY_GROUP_MEMBER_LIST_ERROR.value() == value) {
                return QUERY_GROUP_MEMBER_LIST_ERROR;
            }
            if (USER_IS_NOT_IN_THE_GROUP.value() == value) {
                return USER_IS_NOT_IN_THE_GROUP;
            }
            if (MEMBER_IS_ALREADY_IN_THE_GROUP.value() == value) {
                return MEMBER_IS_ALREADY_IN_THE_GROUP;
            }
            if (DOES_NOT_EXIST.value() == value) {
                return DOES_NOT_EXIST;
            }
            if (GROUP_ALREADY_EXISTS.value() == value) {
                return GROUP_ALREADY_EXISTS;
            }
            if (GROUP_MEMBER_HAS_REACHED_LIMIT.value() == value) {
                return GROUP_MEMBER_HAS_REACHED_LIMIT;
            }
            if (GROUP_ATTRIBUTE_DOES_NOT_EXIST.value() == value) {
                return GROUP_ATTRIBUTE_DOES_NOT_EXIST;
            }
            if (THE_NUMBER_OF_GROUP_ATTRIBUTES_EXCEEDS_LIMIT.value() == value) {
                return THE_NUMBER_OF_GROUP_ATTRIBUTES_EXCEEDS_LIMIT;
            }
            if (THE_LENGTH_OF_GROUP_ATTRIBUTE_KEY_EXCEEDS_LIMIT.value() == value) {
                return THE_LENGTH_OF_GROUP_ATTRIBUTE_KEY_EXCEEDS_LIMIT;
            }
            if (THE_LENGTH_OF_GROUP_ATTRIBUTE_VALUE_EXCEEDS_LIMIT.value() == value) {
                return THE_LENGTH_OF_GROUP_ATTRIBUTE_VALUE_EXCEEDS_LIMIT;
            }
            if (THE_TOTAL_LENGTH_OF_GROUP_ATTRIBUTE_VALUE_EXCEEDS_LIMIT.value() == value) {
                return THE_TOTAL_LENGTH_OF_GROUP_ATTRIBUTE_VALUE_EXCEEDS_LIMIT;
            }
            if (NO_CORRESPONDING_OPERATION_AUTHORITY.value() == value) {
                return NO_CORRESPONDING_OPERATION_AUTHORITY;
            }
            if (GROUP_DATABASE_ERROR.value() == value) {
                return GROUP_DATABASE_ERROR;
            }
            if (CONVERSATION_COMMON_ERROR.value() == value) {
                return CONVERSATION_COMMON_ERROR;
            }
            if (CONVERSATION_SERVER_ERROR.value() == value) {
                return CONVERSATION_SERVER_ERROR;
            }
            if (CONVERSATION_DOES_NOT_EXIST.value() == value) {
                return CONVERSATION_DOES_NOT_EXIST;
            }
            if (OPEN_DATABASE_ERROR.value() == value) {
                return OPEN_DATABASE_ERROR;
            }
            if (MODIFY_DATABASE_ERROR.value() == value) {
                return MODIFY_DATABASE_ERROR;
            }
            if (DELETE_DATABASE_ERROR.value() == value) {
                return DELETE_DATABASE_ERROR;
            }
            if (SELETE_DATABASE_ERROR.value() == value) {
                return SELETE_DATABASE_ERROR;
            }
            // These last three tests cover codes declared at the end of the enum, although their
            // values (6,000,277 to 6,000,279) sit just after the call codes numerically.
            if (RECEIPT_READ_ERROR.value() == value) {
                return RECEIPT_READ_ERROR;
            }
            if (MESSAGE_EXCEEDS_REVOKE_TIME.value() == value) {
                return MESSAGE_EXCEEDS_REVOKE_TIME;
            }
            // This is the final comparison. An input that gets past it, such as 0x5B8DE9 or any
            // negative number, leaves the try block and reaches the FAILED fallback below.
            if (MESSAGE_HAS_BEEN_REVOKED.value() == value) {
                return MESSAGE_HAS_BEEN_REVOKED;
            }
        } catch (Exception e) {
            // Any exception raised inside the chain is replaced by a RuntimeException carrying
            // only this fixed message, so the caller sees a failure instead of a returned
            // constant.
            throw new RuntimeException("The enumeration cannot be found");
        }

        // Unmatched codes resolve to FAILED rather than null, so callers can switch on the result
        // without a null check. They cannot, however, tell an unknown code apart from a genuine
        // code 1.
        return FAILED;
    }

}
