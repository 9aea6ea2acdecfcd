/* Stand-in for the platform class net.ralrarel.bila.n4li.entidades.OpcionesPresentacionModelo, which can't be had: only the members this module calls. */
package net.ralrarel.bila.n4li.entidades;

/** Which presentation channels a declaration allows. */
public class OpcionesPresentacionModelo {

	private boolean permiteTelematica;
	private boolean permiteEnvioDirecto;
	private boolean permiteImpreso;

	public OpcionesPresentacionModelo() {
	}

	public boolean isPermiteTelematica() {
		return permiteTelematica;
	}

	public void setPermiteTelematica(boolean permiteTelematica) {
		this.permiteTelematica = permiteTelematica;
	}

	public boolean isPermiteEnvioDirecto() {
		return permiteEnvioDirecto;
	}

	public void setPermiteEnvioDirecto(boolean permiteEnvioDirecto) {
		this.permiteEnvioDirecto = permiteEnvioDirecto;
	}

	public boolean isPermiteImpreso() {
		return permiteImpreso;
	}

	public void setPermiteImpreso(boolean permiteImpreso) {
		this.permiteImpreso = permiteImpreso;
	}

}
