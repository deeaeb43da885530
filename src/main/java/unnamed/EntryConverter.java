/*
 * Fetches state info from the held NativeCipher and copies its name and description into a new
 * TextPair for the caller.
 */
package unnamed;

public class EntryConverter {

    private final NativeCipher signer;

    public EntryConverter(NativeCipher signer) {
        this.signer = signer;
    }

    /**
     * Name goes to firstText and description to secondText, each copied as it stands with no
     * checks.
     */
    private TextPair convert(StateInfo card) {
        TextPair textPair = new TextPair();
        textPair.secondText = card.description;
        textPair.firstText = card.name;
        return textPair;
    }

    public TextPair signAndConvert() {
        return convert(signer.stateInfo());
    }
}
