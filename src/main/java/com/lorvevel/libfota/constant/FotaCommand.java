/*
 * Names 32 command identifiers as bare constants with no fields or methods. Any ordinal() or
 * compareTo use follows declaration order, from None at 0 to Unknown at 31.
 */
package com.lorvevel.libfota.constant;

public enum FotaCommand {
    None,
    InquiryFota,
    QueryState,
    StartTranscation,
    CheckIntegrity,
    Commit,
    DiffFlashPartitionEraseStorage,
    ProgramDiffFotaStorage,
    GetPartitionEraseStatusStorage,
    ComparePartitionV2Storage,
    WriteState,
    CheckAgentChannel,
    GetAgentClientVersion,
    GetAvaDst,
    TwsGetBatery,
    TwsQueryState,
    TwsStartTranscation,
    TwsGetPartitionEraseStatusStorage,
    TwsComparePartitionV2Storage,
    TwsDiffFlashPartitionEraseStorage,
    TwsProgramDiffFotaStorage,
    RoleSwitch,
    TwsCommit,
    TwsQueryPartition,
    TwsWriteState,
    Start,
    TwsActiveFotaPreparation,
    Cancel,
    GetModelName,
    GetLeLinkStatus,
    SetLeConnectionParam,
    /**
     * As the last constant, Unknown moves to a higher ordinal whenever a constant is inserted
     * above it.
     */
    Unknown
}
