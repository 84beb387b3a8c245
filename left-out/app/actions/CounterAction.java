/*
 * Picks one of four steps by opcode: opcodes 0, 1 and 2 pass g() less 1, plus 1 or plus 100 to h()
 * and return d2.m_2.a; any other opcode returns g() divided by 100 as a Float.
 */
package app.actions;

import U.e0_2;

// 0: giảm 1, 1: tăng 1, 2: tăng 100, còn lại: trả giá trị chia cho 100.
public final class CounterAction implements r2.a_2 {

    public final int opcode;
    public final e0_2 ms;

    public CounterAction(int opcode, e0_2 ms) {
        this.opcode = opcode;
        this.ms = ms;
    }

    @Override
    public final Object invoke() {
        switch (this.opcode) {
            case 0:
                e0_2 counter = ms;
                counter.h(counter.g() - 1);
                return d2.m_2.a;
            case 1:
                e0_2 counter1 = ms;
                counter1.h(counter1.g() + 1);
                return d2.m_2.a;
            case 2:
                e0_2 counter2 = ms;
                counter2.h(counter2.g() + 100);
                return d2.m_2.a;
            default:
                // Float division keeps the fraction, so 250 gives 2.5f rather than 2.
                return Float.valueOf(ms.g() / 100.0f);
        }
    }
}
