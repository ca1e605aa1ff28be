package app.fota.stages;

import com.lorvevel.libfota.constant.FotaCommand;
import com.lorvevel.libfota.stage.FotaStage;
import fota.FotaSessionBase;
import app.race.command.CommandPacket;

public class StartTransactionStage extends FotaStage {

    public StartTransactionStage(FotaSessionBase session) {
        super(session);
        a = "20_TwsStartTranscation";
        l = 0x1c10;
        m = 0x5d;
        s = FotaCommand.TwsStartTranscation;
    }

    /**
     * This stage only sends the request. The class defines no response handler of its own, so
     * replies go to the inherited one.
     */
    @Override
    public void s() {
        byte[] payload = null;

        CommandPacket commandPacket = new CommandPacket((byte) 90, l, payload);

        e.offer(commandPacket);
        f.put(a, commandPacket);
    }
}
