package extstages;

import com.lorvevel.libfota.constant.FotaCommand;
import com.lorvevel.libfota.stage.FotaStage;

import app.race.command.CommandPacket;
import fota.FotaSessionBase;

/**
 * Commits the new firmware (both earbuds with TwsCommit, else Commit); status 0 means done.
 */
public class FinishStage extends FotaStage {
    public static int totalCount = 1;

    public FinishStage(FotaSessionBase session, boolean tws) {
        super(session);
        a = "31_Finish";
        l = tws ? 0x1C11 : 0x1C0A;
        m = 0x5B;
        s = tws ? FotaCommand.TwsCommit : FotaCommand.Commit;
    }

    @Override
    public void s() {
        CommandPacket packet = new CommandPacket((byte) 0x5a, l, null);
        e.offer(packet);
        f.put(a, packet);
    }
}
